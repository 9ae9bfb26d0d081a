package documents;

/**
 * Retrofit service of the documents area handed to PreviewFileRepository; previews are fetched
 * through DocumentApi, so nothing calls a method of it.
 */
public interface DocumentService {
}
