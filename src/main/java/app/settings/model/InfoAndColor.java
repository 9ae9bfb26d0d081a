/*
 * An immutable value with structural equals, hashCode and toString. The info is required to be
 * non-null; the color may be null.
 */
package app.settings.model;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs basic customer info with its assigned color.
 */
public final class InfoAndColor
{
    public final BasicCustomerInfo customerInfo;
    public final Integer color;

    public InfoAndColor(BasicCustomerInfo info, Integer color)
    {
        // A null info throws here, which is why hashCode can call customerInfo.hashCode() without
        // a check.
        Intrinsics.checkNotNullParameter(info, "info");
        this.customerInfo = info;
        this.color = color;
    }

    @Override
    public final String toString()
    {
        return "InfoAndColor(info=" + this.customerInfo + ", color=" + this.color + ')';
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof InfoAndColor))
        {
            return false;
        }
        InfoAndColor infoAndColor = (InfoAndColor) obj;
        return Intrinsics.areEqual(this.customerInfo, infoAndColor.customerInfo) && Intrinsics.areEqual(this.color, infoAndColor.color);
    }

    @Override
    public final int hashCode()
    {
        // The hash is 31 times the info's hash plus the color's hash, with 0 used for a null
        // color. For example, with an info hash h and a null color the result is 31h.
        int hashCode = this.customerInfo.hashCode() * 31;
        Integer num = this.color;
        return hashCode + (num == null ? 0 : num.hashCode());
    }
}
