/*
 * Registers protobuf extensions that attach extra data to Kotlin metadata messages. They are a
 * singular int32 on Package at field 151, a singular Annotation.Argument.Value on Property at
 * field 151, and repeated, unpacked Annotation lists on the other messages. All fields are built
 * once in the static initializer and are read or written through the GeneratedMessageLite
 * extension API. Each extension's containing type, field number and wire type must therefore match
 * whatever produced, or will parse, the serialized bytes. Field numbers only need to be distinct
 * within one containing message, which is why 150 repeats across message types.
 */
package app.serialization;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public final class MetadataExtensions {
  /**
   * Default 0 means a Package without the field reads as 0. The two nulls stand for no message
   * prototype and no enum lookup, since the value is a plain int.
   */
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, Integer> packageVersionExtension = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Package.getDefaultInstance(), 0, null, null, 151, WireFormat.FieldType.INT32, Integer.class);
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> classMessageExtension;
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> constructorExtension;
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> functionExtension;
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyExtension;
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyGetterExtension;
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertySetterExtension;
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> compileTimeValueExtension;
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> typeExtension;
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> typeAliasExtension;
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> enumEntryExtension;
  public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> valueParameterExtension;

  static {
    // The Annotation default fetched here is the element prototype for every list extension below.
    ProtoBuf.Class classDefault = ProtoBuf.Class.getDefaultInstance();
    ProtoBuf.Annotation annotationDefault = ProtoBuf.Annotation.getDefaultInstance();
    // Repeated extensions take the element prototype, a null enum map, the field number, the wire
    // type and false for isPacked. Unpacked is the only encoding protobuf allows for message
    // fields.
    classMessageExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(classDefault, annotationDefault, null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    constructorExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Constructor.getDefaultInstance(), annotationDefault, null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    functionExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Function.getDefaultInstance(), annotationDefault, null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    propertyExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), annotationDefault, null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    // The Property default holds four entries that must stay distinct: 150 annotations, 151 compile-time value,
    // 152 getter, 153 setter.
    propertyGetterExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), annotationDefault, null, 152, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    propertySetterExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), annotationDefault, null, 153, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    ProtoBuf.Property propertyDefault = ProtoBuf.Property.getDefaultInstance();
    ProtoBuf.Annotation.Argument.Value valueDefault = ProtoBuf.Annotation.Argument.Value.getDefaultInstance();
    // A single message value rather than a list, so it is built through newSingularGeneratedExtension like the package
    // version, with valueDefault given twice.
    compileTimeValueExtension = GeneratedMessageLite.newSingularGeneratedExtension(propertyDefault, valueDefault, valueDefault, null, 151, WireFormat.FieldType.MESSAGE, ProtoBuf.Annotation.Argument.Value.class);
    // These four attach annotation lists at field 150 to EnumEntry, ValueParameter, Type and
    // TypeParameter messages. Lookups go by containing type, so they do not clash with each other
    // or with the earlier extensions at 150.
    typeExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.EnumEntry.getDefaultInstance(), annotationDefault, null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    typeAliasExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.ValueParameter.getDefaultInstance(), annotationDefault, null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    enumEntryExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Type.getDefaultInstance(), annotationDefault, null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    valueParameterExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.TypeParameter.getDefaultInstance(), annotationDefault, null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
  }
}
