package referrals;

import java.util.List;

import app.eligibility2.MiteFenConsultant;

import app.rx2.q_2;

/**
 * Looks up family members for a user id and submits a request form.
 */
public interface ReferralsSource {
    q_2<List<MiteFenConsultant>> fetchFamilyMembers(String userId);

    q_2 submitRequest(int type, String id, String idCode, String firstName, String lastName, String phone, String email, String subject, String message);
}
