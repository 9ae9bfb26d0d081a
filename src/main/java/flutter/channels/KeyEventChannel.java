/*
 * Opens the "flutter/keyevent" message channel on a given messenger and defines KeyEventData,
 * which pairs an Android KeyEvent with an optional character.
 */
package flutter.channels;

import android.view.KeyEvent;

import app.coroutines.WorkerWrapper;

import app.messaging.MessageChannel;
import app.messaging.Messenger;

public final class KeyEventChannel {
  public final MessageChannel<Object> channel;

  public interface KeyEventListener {}

  public static final class KeyEventData {
    public final Character character;

    public final KeyEvent event;

    /**
     * Leaves character null, for events that carry no character.
     */
    public KeyEventData(KeyEvent event) {
      this(event, null);
    }

    public KeyEventData(KeyEvent event, Character character) {
      this.event = event;
      this.character = character;
    }
  }

  public KeyEventChannel(Messenger messenger) {
    channel =
        new MessageChannel<>(messenger, "flutter/keyevent", WorkerWrapper.CODEC);
  }
}
