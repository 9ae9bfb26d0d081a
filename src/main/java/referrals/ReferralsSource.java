/*
 * Declares loading consultants for a user id and submitting a contact request from its form
 * fields, each as an RxJava Single.
 */
package referrals;

import java.util.List;

import app.eligibility2.MiteFenConsultant;

import io.reactivex.Single;

public interface ReferralsSource {
    Single<List<MiteFenConsultant>> fetchFamilyMembers(String userId);

    Single submitRequest(int type, String id, String idCode, String firstName, String lastName, String phone, String email, String subject, String message);
}
