package provider;

/** The presenter that SingletonProvider hands out, a fresh one on each call. */
public final class PharmPresenter {
}
