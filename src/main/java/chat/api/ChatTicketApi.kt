package chat.api

import com.renletix.obnetec.api.doctorrequestchat.model.ChatTokenBody
import com.renletix.obnetec.api.doctorrequestchat.model.ChatTokenRaw
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The chat service's ticket: the member's details in, the encrypted token the chat signs in with out. */
interface ChatTicketApi {

    @POST("v1/chat/ticket")
    fun getTicket(@Body body: ChatTokenBody): Single<ChatTokenRaw>
}
