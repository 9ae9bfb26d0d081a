package serviceprovider;

/**
 * What the service provider form's binding shows: the form title and the text of its button.
 */
public final class ServiceProviderFormModel {
    private final String title;
    private final String buttonText;

    public ServiceProviderFormModel(String title, String buttonText) {
        this.title = title;
        this.buttonText = buttonText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getButtonText() {
        return this.buttonText;
    }
}
