package app.repository;

/** The app's repository, that AppRepositoryFactory hands on unchanged from its provider. */
public final class AppRepository {
}
