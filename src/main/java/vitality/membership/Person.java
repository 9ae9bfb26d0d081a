/*
 * Holds a person's birth date string, gender type key and given name under the JSON keys bornOn,
 * genderTypeKey and givenName. All three fields are mutable, so a Person can be filled in or
 * corrected after construction, and hashCode changes along with them.
 */
package vitality.membership;

import app.common.StringBuilders;
import app.parcel.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Person
{

    @SerializedName("bornOn")
    public String birthDate;

    @SerializedName("genderTypeKey")
    public int genderTypeKey;

    @SerializedName("givenName")
    public String givenName;

    public Person(String memberBirthDate, int genderTypeKey, String memberFirstName)
    {
        this.birthDate = memberBirthDate;
        this.genderTypeKey = genderTypeKey;
        this.givenName = memberFirstName;
    }

    @Override
    public String toString()
    {
        // The labels printed here, memberBirthDate and memberFirstName, are the constructor
        // parameter names rather than the JSON keys, so this text differs from the serialized
        // form.
        StringBuilder builder = StringBuilders.of("Person(memberBirthDate=");
        builder.append(birthDate);
        builder.append(", genderTypeKey=");
        builder.append(genderTypeKey);
        builder.append(", memberFirstName=");
        return ViewUtils.appendChar(builder, givenName, ')');
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (!(obj instanceof Person))
        {
            return false;
        }
        else
        {
            Person person = (Person) obj;
            if (!Intrinsics.areEqual(birthDate, person.birthDate))
            {
                return false;
            }
            if (genderTypeKey != person.genderTypeKey)
            {
                return false;
            }
            if (!Intrinsics.areEqual(givenName, person.givenName))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Combines the fields as givenNameHash + 31*(genderTypeKey + 31*birthDateHash). For
        // example, with genderTypeKey 1 the middle term is 1 + 31*birthDateHash. A null birthDate
        // or givenName throws here.
        return givenName.hashCode() + ((genderTypeKey + (birthDate.hashCode() * 31)) * 31);
    }
}
