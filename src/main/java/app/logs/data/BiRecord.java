package app.logs.data;

/**
 * The parts of a logs id "module:screen:group:template": the module, the screen, the element and
 * its parent group, and the template id (the last segment).
 */
public final class BiRecord {
    public final String moduleId;
    public final String screenId;
    public final String elementId;
    public final String elementParentId;
    public final String templateId;

    public BiRecord(String moduleId, String screenId, String elementId, String elementParentId, String templateId) {
        this.moduleId = moduleId;
        this.screenId = screenId;
        this.elementId = elementId;
        this.elementParentId = elementParentId;
        this.templateId = templateId;
    }
}
