/*
 * Defines a generic key base and sixteen nested singleton key classes: thirteen typed to Float,
 * two to Brush and one to a list of PathNode. Each key class exposes a static INSTANCE that is
 * created when the class is initialized. No class here overrides equals, so keys compare by
 * identity and code should use INSTANCE rather than a new object.
 */
package app.textstyle;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.List;

/**
 * Stateless keys. The type argument fixes the value type a key stands for: Float, Brush or a list of
 * PathNode.
 */
public abstract class TypedKey<T> {

    /**
     * Like each Float key below, this key differs from the others only by its class. The value
     * type alone cannot tell them apart.
     */
    public static final class FloatKeyG extends TypedKey<Float> {
        /**
         * Creating another FloatKeyG with the public constructor gives an object that is not equal
         * to this one.
         */
        public static final FloatKeyG INSTANCE = new FloatKeyG();

        public FloatKeyG() {
            // Passing null goes through the marker constructor, which ignores it and calls the
            // no-arg one.
            super(null);
        }
    }

    /**
     * ModelKeyI and ModelKey share the value type Brush but remain distinct keys.
     */
    public static final class ModelKeyI extends TypedKey<Brush> {
        public static final ModelKeyI INSTANCE = new ModelKeyI();

        public ModelKeyI() {
            super(null);
        }
    }

    public static final class FloatKeyD extends TypedKey<Float> {
        public static final FloatKeyD INSTANCE = new FloatKeyD();

        public FloatKeyD() {
            super(null);
        }
    }

    public static final class FloatKeyJ extends TypedKey<Float> {
        public static final FloatKeyJ INSTANCE = new FloatKeyJ();

        public FloatKeyJ() {
            super(null);
        }
    }

    public static final class FloatKeyP extends TypedKey<Float> {
        public static final FloatKeyP INSTANCE = new FloatKeyP();

        public FloatKeyP() {
            super(null);
        }
    }

    public static final class ModelKey extends TypedKey<Brush> {
        public static final ModelKey INSTANCE = new ModelKey();

        public ModelKey() {
            super(null);
        }
    }

    public static final class FloatKeyM extends TypedKey<Float> {
        public static final FloatKeyM INSTANCE = new FloatKeyM();

        public FloatKeyM() {
            super(null);
        }
    }

    public static final class FloatKeyN extends TypedKey<Float> {
        public static final FloatKeyN INSTANCE = new FloatKeyN();

        public FloatKeyN() {
            super(null);
        }
    }

    public static final class FloatKeyO extends TypedKey<Float> {
        public static final FloatKeyO INSTANCE = new FloatKeyO();

        public FloatKeyO() {
            super(null);
        }
    }

    public static final class FloatKeyH extends TypedKey<Float> {
        public static final FloatKeyH INSTANCE = new FloatKeyH();

        public FloatKeyH() {
            super(null);
        }
    }

    public static final class FloatKeyE extends TypedKey<Float> {
        public static final FloatKeyE INSTANCE = new FloatKeyE();

        public FloatKeyE() {
            super(null);
        }
    }

    public static final class FloatKeyL extends TypedKey<Float> {
        public static final FloatKeyL INSTANCE = new FloatKeyL();

        public FloatKeyL() {
            super(null);
        }
    }

    public static final class FloatKeyF extends TypedKey<Float> {
        public static final FloatKeyF INSTANCE = new FloatKeyF();

        public FloatKeyF() {
            super(null);
        }
    }

    /**
     * The wildcard lets a list of any PathNode subtype be stored under this key.
     */
    public static final class ModelListKey extends TypedKey<List<? extends PathNode>> {
        /**
         * The only key typed to a list rather than to a single value.
         */
        public static final ModelListKey INSTANCE = new ModelListKey();

        public ModelListKey() {
            super(null);
        }
    }

    public static final class FloatKeyK extends TypedKey<Float> {
        public static final FloatKeyK INSTANCE = new FloatKeyK();

        public FloatKeyK() {
            super(null);
        }
    }

    /**
     * The last of the thirteen Float keys. Like the rest, its INSTANCE holds no fields.
     */
    public static final class FloatKeyB extends TypedKey<Float> {
        public static final FloatKeyB INSTANCE = new FloatKeyB();

        public FloatKeyB() {
            super(null);
        }
    }

    /**
     * Public, so a TypedKey subclass can also be declared outside this class.
     */
    public TypedKey() {
    }

    /**
     * The marker argument is never read. It only gives the nested classes a second constructor
     * signature to call.
     */
    public TypedKey(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
