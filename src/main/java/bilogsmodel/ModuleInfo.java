package bilogsmodel;

/**
 * An event template of the logs tree. The template text may hold {element0} and {screen}
 * placeholders; an action of "Load" marks a system response.
 */
public final class ModuleInfo {
    public final String template;
    public final String action;

    public ModuleInfo(String template, String action) {
        this.template = template;
        this.action = action;
    }
}
