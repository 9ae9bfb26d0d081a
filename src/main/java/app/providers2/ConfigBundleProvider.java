/*
 * Provider that returns a new TytoRemoteDataSource on each get, built from the Tyto API, private
 * service, opening API and patient mapper, each resolved from its provider at call time.
 */
package app.providers2;

import javax.inject.Provider;

import tyto.api.TytoApi;

import api.tyto.TytoOpeningApi;

import patient.mapping.PatientMapper;

import tytoprivate.TytoPrivateService;

public final class ConfigBundleProvider implements Provider {
    /**
     * Each field is a provider rather than an instance, so dependencies are looked up only when
     * get runs.
     */
    public final Provider<TytoApi> tytoApiProvider;
    public final Provider<TytoPrivateService> tytoPrivateServiceProvider;
    public final Provider<TytoOpeningApi> tytoOpeningApiProvider;
    public final Provider<PatientMapper> patientMapperProvider;

    public ConfigBundleProvider(Provider<TytoApi> tytoApiProvider, Provider<TytoPrivateService> tytoPrivateServiceProvider,
                               Provider<TytoOpeningApi> tytoOpeningApiProvider, Provider<PatientMapper> patientMapperProvider) {
        this.tytoApiProvider = tytoApiProvider;
        this.tytoPrivateServiceProvider = tytoPrivateServiceProvider;
        this.tytoOpeningApiProvider = tytoOpeningApiProvider;
        this.patientMapperProvider = patientMapperProvider;
    }

    @Override
    public final Object get() {
        return new TytoRemoteDataSource(this.tytoApiProvider.get(), this.tytoPrivateServiceProvider.get(), this.tytoOpeningApiProvider.get(), this.patientMapperProvider.get());
    }
}
