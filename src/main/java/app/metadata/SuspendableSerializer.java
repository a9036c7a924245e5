/*
 * Extends the metadata serializer with two property loaders, one for annotations and one for
 * constants, that take a Continuation2 completion and return a plain Object.
 */
package app.metadata;

import app.descriptor.Continuation2;
import app.protometa.ProtoProperty;

/**
 * Suspendable METADATA SERIALIZER API
 */
public interface SuspendableSerializer extends MetadataSerializer {
  Object loadAnnotationsSuspend(AnnotationContainer container, ProtoProperty proto, Continuation2 completion);

  Object loadConstantsSuspend(AnnotationContainer container, ProtoProperty proto, Continuation2 completion);
}
