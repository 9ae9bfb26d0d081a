package profile.mapper;

/**
 * A dependency of the personal-details form, handed to its view model by the factory. The form
 * keeps it but calls nothing on it.
 */
public final class ProfileMapper {
}
