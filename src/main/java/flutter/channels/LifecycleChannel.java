/*
 * Turns lifecycle updates into "AppLifecycleState.<name>" strings on the "flutter/lifecycle"
 * channel. updateState records the requested state and visibility and maps them to a target state.
 * It sends only when that target differs from the last one sent, which is tracked in sentState.
 */
package flutter.channels;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import app.engine.EntrypointConfig;

import java.util.Locale;

import app.messaging.MessageChannel;
import app.messaging.StringCodec;

public final class LifecycleChannel {
  public int state;
  public int sentState;
  public boolean visible;

  public final MessageChannel<String> channel;

  public LifecycleChannel(EntrypointConfig config) {
    this(new MessageChannel<>(config, "flutter/lifecycle", StringCodec.INSTANCE));
  }

  public LifecycleChannel(MessageChannel<String> channel) {
    state = 0;
    sentState = 0;
    visible = true;
    this.channel = channel;
  }

  public final void updateState(int newState, boolean visible) {
    if (state == newState && visible == this.visible) {
      return;
    }
    int targetState;
    if (newState == 0 && state == 0) {
      this.visible = visible;
      return;
    }
    // States are numbered from 1; 0 means no state.
    if (newState == 0) {
      throw new NullPointerException();
    }
    switch (newState) {
      case 1:
        targetState = newState;
        break;
      case 2:
        // Visibility matters only for state 2: updateState(2, false) targets 3, so with sentState
        // 1 the message for state 3 is sent and sentState becomes 3.
        targetState = visible ? 2 : 3;
        break;
      case 3:
      case 4:
      case 5:
        targetState = newState;
        break;
      default:
        targetState = 0;
        break;
    }
    state = newState;
    this.visible = visible;
    // The new state and visibility are stored even when nothing is sent.
    if (targetState == sentState) {
      return;
    }
    channel.send(StringBuilders.of("AppLifecycleState.").append(ViewUtils.stateName(targetState).toLowerCase(Locale.ROOT)).toString(), null);
    sentState = targetState;
  }
}
