/*
 * Section holding a single question text for the doctor, built on SectionEntity with a fixed
 * title; the body may be null, and equality and hashing depend on the body alone.
 */
package app.garnotor.entity;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionForDoctorSectionEntity extends SectionEntity {
    public final String body;

    public QuestionForDoctorSectionEntity(String body) {
        super("שאלה לרופא", body, body != null);
        this.body = body;
    }

    @Override
    public String getBody() {
        return this.body;
    }

    public int hashCode() {
        // A null body hashes to 0, matching the null-safe equals, so two questions with null
        // bodies are equal and share a hash.
        return this.body == null ? 0 : this.body.hashCode();
    }

    public String toString() {
        return "QuestionForDoctorSectionEntity(body=" + this.body + ')';
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof QuestionForDoctorSectionEntity)) {
            return false;
        } else {
            final QuestionForDoctorSectionEntity thatValue = (QuestionForDoctorSectionEntity) that;
            if (!Intrinsics.areEqual(this.body, thatValue.body)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
