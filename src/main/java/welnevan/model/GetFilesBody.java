/*
 * Gson request body listing members, each with an id code, an id and an optional last-update
 * stamp, serialized under "members", "mem_id_code", "mem_id" and "last_update". Both classes are
 * values: equals and hashCode use every field, and toString prints all fields in data-class style.
 */
package welnevan.model;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetFilesBody {
    @SerializedName("members")
    public final List<Member> members;

    public GetFilesBody(List<Member> members) {
        // checkNotNullParameter throws on a null list, so members is never null and hashCode can
        // call it directly.
        Intrinsics.checkNotNullParameter(members, "members");
        this.members = members;
    }

    @Override
    public String toString() {
        return StringBuilders.close(StringBuilders.of("GetFilesBody(members="), this.members, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetFilesBody)) {
            return false;
        }
        GetFilesBody getFilesBody = (GetFilesBody) obj;
        // The lists are equal when they hold equal Member elements in the same order, as
        // List.equals defines it.
        return Intrinsics.areEqual(this.members, getFilesBody.members);
    }

    @Override
    public int hashCode() {
        return this.members.hashCode();
    }

    public static final class Member {

        @SerializedName("mem_id_code")
        public final String idCode;

        @SerializedName("mem_id")
        public final String id;

        @SerializedName("last_update")
        public final String lastUpdated;

        /**
         * idCode and id are checked for null, but lastUpdated may be null.
         */
        public Member(String idCode, String id, String lastUpdated) {
            Intrinsics.checkNotNullParameter(idCode, "idCode");
            Intrinsics.checkNotNullParameter(id, "id");
            this.idCode = idCode;
            this.id = id;
            this.lastUpdated = lastUpdated;
        }

        @Override
        public int hashCode() {
            // The hash is chained over idCode, then id, then lastUpdated, each step scaled by 31.
            // A null lastUpdated adds 0, which matches equals, where two nulls count as equal.
            int result = StringBuilders.addHash(this.id, this.idCode.hashCode() * 31, 31);
            String str = this.lastUpdated;
            return result + (str == null ? 0 : str.hashCode());
        }

        @Override
        public String toString() {
            StringBuilder sb = StringBuilders.of("Member(idCode=");
            sb.append(this.idCode);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", lastUpdated=");
            return ViewUtils.appendChar(sb, this.lastUpdated, ')');
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Member)) {
                return false;
            }
            Member member = (Member) o;
            return Intrinsics.areEqual(this.idCode, member.idCode) && Intrinsics.areEqual(this.id, member.id) && Intrinsics.areEqual(this.lastUpdated, member.lastUpdated);
        }
    }
}
