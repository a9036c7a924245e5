/*
 * Moshi adapter for AuthDto that reads fields by index and records in a bitmask which fields
 * appeared. If both appeared it calls the normal constructor. If not, it calls the defaults-aware
 * constructor by reflection so that missing fields take their Kotlin defaults. That constructor is
 * looked up once and cached. Writing always emits both fields.
 */
package coach.zing.fitness.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

// <-- AUTO-GENERATED-FILE START -->
public class AuthDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "registration_source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  @Volatile
  private var constructorRef: Constructor<AuthDto>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AuthDto").append(')')
  }

  override fun fromJson(reader: JsonReader): AuthDto {
    var uuid: String? = null
    var registrationSource: String? = null
    // Every bit starts set. Bit 0 stands for uuid and bit 1 for registrationSource, and clearing a
    // bit marks that field as read. For example, if only uuid is present, mask = -1 and ~1 =
    // 0xfffffffe, so bit 1 stays set and the constructor applies the "android" default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default value.
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
              reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          registrationSource = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("registrationSource", "registration_source", reader)
          mask = mask and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties were present in the JSON
    if (mask == 0xfffffffc.toInt()) {
      return AuthDto(uuid as String,
          registrationSource as String)
    } else {
      // A local copy of the @Volatile field is read once. If two threads race, both may look up
      // the constructor, but each stores an equivalent instance.
      val localConstructorRef = this.constructorRef
      return (localConstructorRef ?: AuthDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }).newInstance(uuid, registrationSource, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AuthDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("registration_source")
    stringAdapter.toJson(writer, value_.registrationSource)
    writer.endObject()
  }
}
// <-- AUTO-GENERATED-FILE END -->
