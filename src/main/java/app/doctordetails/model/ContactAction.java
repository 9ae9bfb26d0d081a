/*
 * Defines the values for contact actions as a class tree: phone actions either carry a number to
 * call or dial, or are fieldless markers for none and cancel, and support actions have one idle
 * marker. Each marker exposes a shared instance, but its constructor is public and no class
 * overrides equals, so a separately built marker is not equal to that instance.
 */
package app.doctordetails.model;

public abstract class ContactAction {

    public static abstract class PhoneAction extends ContactAction {

        public static final class CallAction extends PhoneAction {
            public final String number;

            public CallAction(String number) {
                this.number = number;
            }
        }

        public static final class DialAction extends PhoneAction {
            public final String number;

            public DialAction(String number) {
                this.number = number;
            }
        }

        public static final class NoneAction extends PhoneAction {
            public static final NoneAction instance = new NoneAction();

            public NoneAction() {
            }
        }

        public static final class CancelAction extends PhoneAction {
            public static final CancelAction instance = new CancelAction();

            public CancelAction() {
            }
        }
    }

    public static abstract class SupportAction extends ContactAction {

        public static final class SupportIdle extends SupportAction {
            public static final SupportIdle instance = new SupportIdle();

            public SupportIdle() {
            }
        }
    }
}
