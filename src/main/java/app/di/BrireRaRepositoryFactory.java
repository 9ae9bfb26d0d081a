package app.di;

import app.associatedapi.BrireRaApi;
import doctor.association.BrireRaRepository;
import app.associatedmappers.BrireRaFormatter;
import app.associatedmappers.BrireRaLimiter;

import java.util.Objects;

/**
 * Makes a new BrireRaRepository on every get(). The module is used only in the null
 * check.
 */
public final class BrireRaRepositoryFactory implements qf0.a_2 {
    public final HttpModule module;
    public final qf0.a_2<BrireRaApi> sourceProvider;
    public final qf0.a_2<BrireRaFormatter> formatProvider;
    public final qf0.a_2<BrireRaLimiter> limitProvider;

    public BrireRaRepositoryFactory(HttpModule httpModule, qf0.a_2<BrireRaApi> sourceProvider, qf0.a_2<BrireRaFormatter> formatProvider, qf0.a_2<BrireRaLimiter> limitProvider) {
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
