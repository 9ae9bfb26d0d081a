package di;

import chat.api.ChatTicketApi;

import com.renletix.obnetec.api.doctorrequestchat.model.ChatTokenBody;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import io.reactivex.Single;

/** Source of the token the doctor-request chat signs in with; the chat view model holds it. */
public final class ChatTokenProvider {
    public final ChatTicketApi api;

    public ChatTokenProvider(ChatTicketApi api) {
        this.api = api;
    }

    /** The chat service's ticket for the member, who joins the chat under the member's id and Hebrew names. */
    public final Single<String> getToken(CustomerInfo member) {
        ChatTokenBody body = new ChatTokenBody(new ChatTokenBody.Data("obnetec", member.getEmail(), member.getIdNumber(),
                member.getFirstNameHebrew(), member.getLastNameHebrew(), null, "true", null));
        return api.getTicket(body).map(raw -> raw.getData().getEncryptedString());
    }
}
