package models.acl.defines;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a right is about. Each subject is one right (READ, MOD, EXECUTE, ... are separate subjects);
 * a user has it when one of the user's groups holds an allowed ACL row (models.acl.ACLContainer)
 * for it. A subject that is no longer offered is marked @Deprecated on its constant and left out
 * of nonDeprecatedValues().
 */
public enum ACLSubject {
	SYSTEM_READ,
	SYSTEM_MOD,
	USER_READ,
	USER_MOD,
	COMPANY_READ,
	ADDRESSBOOK_READ,
	ADDRESSBOOK_MOD,
	BP_READ,
	INPUTSERVER_READ,
	APPLICATIONS,
	SMARTENGINE_ACCESS,
	ANALYTICS_VIEW,
	B2OUTPUT_READ,
	B2OUTPUT_MOD,
	B2OUTPUT_EXECUTE,
	B2DATA_READ,
	DESIGN_MOD,
	TEMPLATE_READ,
	TEMPLATE_MOD,
	MACRO_READ,
	MACRO_MOD,
	CONFIGUREDRUN_READ,
	CONFIGUREDRUN_MOD,
	APPROVAL_SETTINGS,
	APPROVAL_HISTORY,
	APPROVAL_VOID;

	private static final List<ACLSubject> NON_DEPRECATED;

	static {
		List<ACLSubject> current = new ArrayList<>();
		for (ACLSubject subject : values()) {
			if (!subject.isDeprecated()) {
				current.add(subject);
			}
		}
		NON_DEPRECATED = Collections.unmodifiableList(current);
	}

	/** True when the constant is marked @Deprecated. */
	public boolean isDeprecated() {
		try {
			return ACLSubject.class.getField(name()).isAnnotationPresent(Deprecated.class);
		} catch (NoSuchFieldException e) {
			return false;
		}
	}

	/** The subjects in declaration order, without the deprecated ones. */
	public static List<ACLSubject> nonDeprecatedValues() {
		return NON_DEPRECATED;
	}
}
