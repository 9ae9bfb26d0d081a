/*
 * Keeps the message formatter given at construction, exposed as a d_2.
 */
package lornetro;

import k6.d_2;

public final class LorneTroHolder implements d_2 {

    public final MessageFormatter formatter;

    public LorneTroHolder(MessageFormatter messageFormatter) {
        this.formatter = messageFormatter;
    }
}
