/*
 * A component contract whose nested Factory produces Component instances through create().
 */
package component;

public interface Component {
    interface Factory {
        Component create();
    }
}
