package bilogsmodel;

import java.util.Map;

/**
 * The logs tree: the named nodes by their id and the event templates by their id.
 */
public final class ElsaVikData {
    public final Content content;
    public final Templates templates;

    public ElsaVikData(Content content, Templates templates) {
        this.content = content;
        this.templates = templates;
    }

    public static final class Content {
        public final Map<String, ScreenInfo> screens;

        public Content(Map<String, ScreenInfo> screens) {
            this.screens = screens;
        }
    }

    public static final class Templates {
        public final Map<String, ModuleInfo> items;

        public Templates(Map<String, ModuleInfo> items) {
            this.items = items;
        }
    }
}
