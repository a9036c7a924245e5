/*
 * Declares loaders that return untyped lists of annotations for each kind of declaration in
 * serialized metadata: classes, callables, property delegates, backing fields, value parameters,
 * constructors, properties, extension receivers and enum entries.
 */
package app.metadata;

import app.protometa.ProtoCallable;
import app.protometa.ProtoClass;
import app.protometa.ProtoConstructor;
import app.protometa.ProtoProperty;
import app.protometa.ProtoValueParameter;
import app.resolver.NameResolver;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

/**
 * Sync METADATA SERIALIZER API
 */
public interface MetadataSerializer {
  /**
   * Class and constructor loaders take a NameResolver directly instead of an AnnotationContainer.
   */
  List loadClassAnnotations(ProtoClass proto, NameResolver resolver);

  List loadCallableAnnotations(AnnotationContainer container, MessageLite proto, AnnotationKind kind);

  List loadPropertyDelegateAnnotations(
      AnnotationContainer container,
      MessageLite proto,
      AnnotationKind kind,
      int index,
      ProtoCallable callable);

  List loadBackingFieldAnnotations(
      AnnotationContainer container,
      MessageLite proto,
      AnnotationKind kind);

  List loadValueParameterAnnotations(AnnotationContainer container, ProtoValueParameter proto);

  List loadConstructorAnnotations(ProtoConstructor proto, NameResolver resolver);

  List loadPropertyAnnotations(AnnotationContainer container, ProtoProperty proto);

  List loadExtensionReceiverAnnotations(AnnotationContainer container, ProtoProperty proto);

  /**
   * Enum entries are looked up by container kind alone, with no proto message.
   */
  List loadEnumEntryAnnotations(AnnotationContainer.ProtoContainerKind containerKind);
}
