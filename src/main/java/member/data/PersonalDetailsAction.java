package member.data;

/**
 * An action the personal-details view model sends to its screen through actionEvent.
 */
public final class PersonalDetailsAction {
}
