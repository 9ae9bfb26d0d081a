package app.garnotor.entity;

/**
 * One titled section of a doctor request's details; it is shown only when it has a body.
 */
public abstract class SectionEntity {

    public final String title;
    public final String content;
    public final boolean visible;

    public SectionEntity(String title, String content, boolean visible) {
        this.title = title;
        this.content = content;
        this.visible = visible;
    }

    public abstract String getBody();
}
