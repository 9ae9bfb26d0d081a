package app.di;

import app.associatedapi.BrireRaApi;
import doctor.association.BrireRaRepository;
import app.associatedmappers.BrireRaFormatter;
import app.associatedmappers.BrireRaLimiter;

import java.util.Objects;
import javax.inject.Provider;

/**
 * Makes a new BrireRaRepository on every get(). The module is used only in the null
 * check.
 */
public final class BrireRaRepositoryFactory implements Provider {
    public final HttpModule module;
    public final Provider<BrireRaApi> sourceProvider;
    public final Provider<BrireRaFormatter> formatProvider;
    public final Provider<BrireRaLimiter> limitProvider;

    public BrireRaRepositoryFactory(HttpModule httpModule, Provider<BrireRaApi> sourceProvider, Provider<BrireRaFormatter> formatProvider, Provider<BrireRaLimiter> limitProvider) {
        this.module = httpModule;
        this.sourceProvider = sourceProvider;
        this.formatProvider = formatProvider;
        this.limitProvider = limitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        HttpModule httpModule = this.module;
        BrireRaApi doctorApi = this.sourceProvider.get();
        BrireRaFormatter formatter = this.formatProvider.get();
        BrireRaLimiter limiter = this.limitProvider.get();
        // This runs after all three providers, so a null module throws only after they have run.
        // Their results reach the constructor without null checks.
        Objects.requireNonNull(httpModule);
        BrireRaRepository repo = new BrireRaRepository(doctorApi, formatter, limiter);
        return repo;
    }
}
