package lannerex.repository;

/**
 * The availability check's repository, handed to ZaldaRoCheckViewModel by its factory.
 */
public final class ZaldaRoCheckAvailabilityRepository {
}
