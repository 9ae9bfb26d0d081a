/*
 * Fetches an external pharmacy code for a member from the remote service reached through the
 * SolviRioHolder. The request runs on the io scheduler, and both mapping steps run on computation
 * threads. These steps turn the service response into the String that the Single emits.
 */
package app.pharmacy2;

import app.family.CallbackDispatcher;

import app.solvirio.SolviRioHolder;

import app.brabelix.SolviRioServiceHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pharmacy.model.PharmacyChain;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class PharmacyRepositoryImpl {
    public final SolviRioHolder solviRioRepository;
    public static final int VERSION;

    static {
        VERSION = 0;
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public PharmacyRepositoryImpl(SolviRioHolder solviRioRepository) {
        this.solviRioRepository = solviRioRepository;
    }

    public final Single<String> fetchPharmacyCode(int memberCode, String idNumber, PharmacyChain chain) {
        SolviRioHolder solviRioHolder = this.solviRioRepository;
        // The chain's value string is what the service receives as the pharmacy type.
        String pharmType = chain.value;
        SolviRioServiceHolder remoteDataSource = solviRioHolder.solviRioRemoteDataSource;
        return remoteDataSource.solviRioService.getExternalToken(pharmType, memberCode, idNumber).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new CallbackDispatcher(remoteDataSource, 8)).map(new CallbackDispatcher(chain, 10));
    }
}
