package util

import scala.collection.JavaConverters._

/**
 * Implicit conversions for Scala templates that work on the Java models and helpers: imported
 * with `import _root_.util.nimplicits._` (settingsEncoding, settingsGlobalVars, settingsLanguages).
 * A conversion is applied only where an expression would not type-check without it, so importing
 * this object changes nothing else in a template.
 */
object nimplicits {

	/**
	 * A Java list used where a Scala sequence is expected (for example in a for comprehension); a
	 * null list is an empty sequence.
	 */
	implicit def javaListToSeq[A](list: java.util.List[A]): Seq[A] =
		if (list == null) Seq.empty[A] else list.asScala

	/**
	 * A Java Optional (Play's session and flash lookups return one) used as a Scala Option; a null
	 * Optional is None.
	 */
	implicit def javaOptionalToOption[A](value: java.util.Optional[A]): Option[A] =
		if (value == null || !value.isPresent) None else Some(value.get)
}
