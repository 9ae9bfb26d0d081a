package di;

/** Source of the token the doctor-request chat signs in with; the chat view model holds it. */
public final class ChatTokenProvider {
}
