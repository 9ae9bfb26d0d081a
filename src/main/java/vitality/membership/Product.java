/*
 * Wraps a single identifier type key under the JSON key identifierTypeKey, with a no-argument
 * constructor that supplies its default.
 */
package vitality.membership;

import app.common.StringBuilders;
import kotlin.jvm.internal.DefaultConstructorMarker;


import com.google.gson.annotations.SerializedName;

public final class Product
{

    @SerializedName("identifierTypeKey")
    public final int identifierTypeKey;

    public Product()
    {
        // Passes mask 1, so the mask constructor ignores the 0 and stores 3. As a result, new
        // Product() equals new Product(3).
        this(0, 1, null);
    }

    // Each bit set in mask replaces the matching argument with its default value
    public Product(int identifierTypeKey, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        this((mask & 1) != 0 ? 3 : identifierTypeKey);
    }

    public Product(int identifierTypeKey)
    {
        this.identifierTypeKey = identifierTypeKey;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = StringBuilders.of("Product(identifierTypeKey=");
        return builder.append(identifierTypeKey).append(')').toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (!(obj instanceof Product))
        {
            return false;
        }
        else
        {
            Product product = (Product) obj;
            if (identifierTypeKey != product.identifierTypeKey)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // The key itself serves as the hash, so distinct keys never collide; for example,
        // Product(3) hashes to 3.
        return identifierTypeKey;
    }
}
