/*
 * Turns a picked file into a new upload entry with a random UUID string as its id, the file's URI
 * and cleansing flag, and state UPLOADING.
 */
package app.requests2;

import kotlin.jvm.internal.Intrinsics;

import model.FilePickedEntity;

import java.util.UUID;

import io.reactivex.functions.Function;

public final class UploadFileEntityMapper implements Function<FilePickedEntity, UploadFileEntity> {

    public UploadFileEntityMapper() {

    }

    /**
     * Each call draws a new id, so mapping the same picked file twice gives two entities that are
     * not equal.
     */
    @Override
    public final UploadFileEntity apply(FilePickedEntity filePickedEntity) {
        Intrinsics.checkNotNullParameter(filePickedEntity, "filePickedEntity");

        // The remote URI is left to the constructor's default (Uri.EMPTY)
        return new UploadFileEntity(
                UUID.randomUUID().toString(),
                filePickedEntity.uri,
                filePickedEntity.requiresCleansing,
                UploadFileEntity.UploadState.UPLOADING,
                null,
                16,
                null);
    }
}
