/*
 * Serializes objects into the protobuf binary wire format on an output stream. Each field starts
 * with a varint key: the field number from the descriptor's Protobuf property, shifted left by
 * three and or'ed with the wire type. The payload follows the key. writeObject picks the payload
 * form from the value's runtime type and passes unknown types to registered object or value
 * encoders, or to a fallback. writeNested temporarily swaps the out stream to measure a nested
 * message before writing it with a length prefix.
 */
package app.protobuf3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

import encoderimpl.IntegerEncoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ProtoEncoderContext;
import encoders.ValueEncoder;
import maps.ProtoMapUtils;

public final class ProtobufDataEncoder implements ProtoEncoderContext {

  public static final Charset UTF8 = Charset.forName("UTF-8");
  /**
   * Descriptors with field numbers 1 and 2, matching the key and value positions of a protobuf map
   * entry.
   */
  public static final FieldDescriptor KEY_DESCRIPTOR =
          new FieldDescriptor(
              "key",
              ProtoMapUtils.toUnmodifiableMap(
                  ProtoMapUtils.singletonHashMap(Protobuf.class, new ProtobufImpl(1))));
  public static final FieldDescriptor VALUE_DESCRIPTOR =
          new FieldDescriptor(
              "value",
              ProtoMapUtils.toUnmodifiableMap(
                  ProtoMapUtils.singletonHashMap(Protobuf.class, new ProtobufImpl(2))));
  public static final IntegerEncoder INT_ENCODER = new IntegerEncoder(1);
  public final Map objectEncoders;
  public final Map valueEncoders;
  public final ObjectEncoder fallbackEncoder;
  public final EncodingContext context = new EncodingContext(this);

  /**
   * Not final because writeNested points it at a counting stream while measuring a nested message.
   */
  public OutputStream out;

  public ProtobufDataEncoder(
      ByteArrayOutputStream outputStream,
      Map objectEncoderMap,
      Map valueEncoderMap,
      ObjectEncoder fallbackEncoder) {
    this.out = outputStream;
    this.objectEncoders = objectEncoderMap;
    this.valueEncoders = valueEncoderMap;
    this.fallbackEncoder = fallbackEncoder;
  }

  @Override
  public ProtoEncoderContext encodeLong(FieldDescriptor field, long value)
      throws IOException {
    // Zero is omitted entirely. Example: field number 3 and value 150 give key byte 0x18 (3 << 3,
    // wire type 0) followed by 0x96 0x01.
    if (value != 0) {
      Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
      if (protobuf == null) {
        throw new EncodingException("Field has no @Protobuf config");
      }
      writeVarint32((((ProtobufImpl) protobuf).tag << 3));
      writeVarint64(value);
    }
    return this;
  }

  @Override
  public ProtoEncoderContext encodeInt(FieldDescriptor field, int value)
      throws IOException {
    writeVarintField(field, value, true);
    return this;
  }

  @Override
  public ProtoEncoderContext encodeBoolean(FieldDescriptor field, boolean value)
      throws IOException {
    writeVarintField(field, value ? 1 : 0, true);
    return this;
  }

  @Override
  public ProtoEncoderContext encodeDouble(FieldDescriptor field, double value)
      throws IOException {
    writeDouble(field, value, true);
    return this;
  }

  public static int getFieldNumber(FieldDescriptor field) {
    Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
    if (protobuf != null) {
      return ((ProtobufImpl) protobuf).tag;
    } else {
      throw new EncodingException("Field has no @Protobuf config");
    }
  }

  @Override
  public ProtoEncoderContext encodeObject(FieldDescriptor field, Object obj)
      throws IOException {
    writeObject(field, obj, /* skippable */ true);
    return this;
  }

  // Encodes once into a counting stream to learn the length, then writes the field for real.
  public void writeNested(
      ObjectEncoder encoder,
      FieldDescriptor field,
      Object obj,
      boolean skippable)
      throws IOException {
    long size;
    try (CountingOutputStream cos = new CountingOutputStream()) {
      cos.count = 0L;
      OutputStream realOut = this.out;
      try {
        this.out = cos;
        // Everything the encoder writes through this context lands in the counting stream; the
        // finally restores the real stream even if encoding throws.
        encoder.encode(obj, this);
      } finally {
        this.out = realOut;
      }
      size = cos.count;
    }
    // The object is encoded twice, so the encoder must produce the same bytes both times. An empty
    // nested message is dropped only when skippable; map entries pass false and are always
    // written.
    if (skippable && size == 0) {
      return;
    }
    // Wire type 2 marks a length-delimited field, followed by the byte count measured above.
    writeVarint32((getFieldNumber(field) << 3) | 2);
    writeVarint64(size);
    encoder.encode(obj, this);
  }

  public void writeObject(FieldDescriptor field, Object obj, boolean skipDefault)
      throws IOException {
    if (obj == null) {
      return;
    }
    if (obj instanceof CharSequence) {
      CharSequence charSequence = (CharSequence) obj;
      if (skipDefault && charSequence.length() == 0) {
        return;
      }
      writeVarint32((getFieldNumber(field) << 3) | 2);
      // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
      byte[] bytes = charSequence.toString().getBytes(UTF8);
      writeVarint32(bytes.length);
      out.write(bytes);
    } else if (obj instanceof Collection) {
      for (Object o : (Collection) obj) {
        // Each element becomes its own field with the same number, and defaults are kept so zero
        // or empty elements stay in a repeated field.
        writeObject(field, o, false);
      }
    } else if (obj instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
        writeNested(INT_ENCODER, field, entry, false);
      }
    } else if (obj instanceof Double) {
      writeDouble(field, (double) obj, skipDefault);
    } else if (obj instanceof Float) {
      float value = (float) obj;
      if (skipDefault && value == 0.0f) {
        return;
      }
      writeVarint32((getFieldNumber(field) << 3) | 5);
      out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
    } else if (obj instanceof Number) {
      // Double and Float are tested before this branch because they are Numbers too, and longValue
      // would truncate them. Integers are widened to long, so a negative int takes ten varint
      // bytes here.
      long value = ((Number) obj).longValue();
      if (skipDefault && value == 0) {
        return;
      }
      Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
      if (protobuf == null) {
        throw new EncodingException("Field has no @Protobuf config");
      }
      writeVarint32(((ProtobufImpl) protobuf).tag << 3);
      writeVarint64(value);
    } else if (obj instanceof Boolean) {
      boolean value = (boolean) obj;
      writeVarintField(field, value ? 1 : 0, skipDefault);
    } else if (obj instanceof byte[]) {
      byte[] bytes = (byte[]) obj;
      if (skipDefault && bytes.length == 0) {
        return;
      }
      writeVarint32((getFieldNumber(field) << 3) | 2);
      writeVarint32(bytes.length);
      out.write(bytes);
    } else {
      // Lookups use the exact runtime class, so a subclass of a registered type moves on to the
      // next option: object encoder, value encoder, Encodable, Enum, then the fallback encoder.
      ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
      if (objectEncoder != null) {
        writeNested(objectEncoder, field, obj, skipDefault);
        return;
      }
      ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(obj.getClass());
      if (valueEncoder != null) {
        // The one shared context is given this field and skip flag before every call.
        context.inNested = false;
        context.descriptor = field;
        context.skipDefault = skipDefault;
        valueEncoder.encode(obj, context);
        return;
      }
      if (obj instanceof Encodable) {
        // Encodable values and enum ordinals always skip zero, whatever skipDefault says,
        // including inside a collection.
        writeVarintField(field, ((Encodable) obj).getValue(), true);
      } else if (obj instanceof Enum) {
        writeVarintField(field, ((Enum) obj).ordinal(), true);
      } else {
        writeNested(fallbackEncoder, field, obj, skipDefault);
      }
    }
  }

  public void writeVarintField(FieldDescriptor field, int value, boolean skipDefault)
      throws IOException {
    if (skipDefault && value == 0) {
      return;
    }
    Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    // Wire type 0. The value goes through writeVarint32, so a negative int is written as five
    // bytes.
    writeVarint32(((ProtobufImpl) protobuf).tag << 3);
    writeVarint32(value);
  }

  public void writeDouble(FieldDescriptor field, double value, boolean skipDefault)
      throws IOException {
    if (skipDefault && value == 0.0d) {
      return;
    }
    // Wire type 1: eight little-endian bytes follow.
    writeVarint32((getFieldNumber(field) << 3) | 1);
    out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
  }

  // Base-128 varint, low groups first.
  public void writeVarint32(int value) throws IOException {
    // The unsigned shift ends the loop for negatives: -1 takes five bytes, four 0xFF then 0x0F.
    while ((value & ~0x7F) != 0) {
      out.write((value & 0x7F) | 0x80);
      value >>>= 7;
    }
    out.write(value & 0x7F);
  }

  public void writeVarint64(long value) throws IOException {
    // Example: 300 gives 0xAC 0x02, and -1L takes ten bytes, nine 0xFF then 0x01.
    while ((value & ~0x7FL) != 0) {
      out.write((((int) value) & 0x7F) | 0x80);
      value >>>= 7;
    }
    out.write(((int) value) & 0x7F);
  }
}
