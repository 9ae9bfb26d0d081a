package app.login;

/**
 * The login model a LoginContainerPresenter is built with. LoginDelegate is the one
 * implementation, and the presenter works with it directly.
 */
public interface LoginMediator {
}
