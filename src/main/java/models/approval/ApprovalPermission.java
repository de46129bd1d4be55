package models.approval;

import com.draradex.core.exceptions.ApprovalException;

import models.users.User;

/**
 * Decides whether a user may perform an approval action (approve, deny, release, void) on a
 * document now, from the document's status and the stored steps. Voiding also needs the
 * APPROVAL_VOID permission, which the controllers check.
 */
public class ApprovalPermission {

	/**
	 * True when the user may perform the action; otherwise an ApprovalException says why.
	 * approve, deny: the document waits for a signature and its step to be signed names the user as
	 * manager or backup manager. release: the document is approved and the user is its buyer.
	 * void: the document is still waiting for a signature or for release.
	 *
	 * @param action approve, deny, release or void (any case)
	 */
	public boolean hasPermission(User user, ApprovalDocument document, String action) throws ApprovalException {
		if (user == null) {
			throw new ApprovalException("No user to check the approval permission for");
		}
		if (document == null || document.getId() == null) {
			throw new ApprovalException("No approval document to check the permission on");
		}
		if (document.isDeleted()) {
			throw new ApprovalException("Approval document " + document.getDocId() + " was removed from system");
		}
		ApprovalStatus status = document.getStatus();
		String act = action == null ? "" : action.trim().toLowerCase();
		switch (act) {
			case "approve":
			case "deny":
				if (status != ApprovalStatus.STATUS_TO_BE_SIGNED) {
					throw new ApprovalException("Document " + document.getDocId() + " is not waiting for a signature (status: "
							+ statusText(status) + ")");
				}
				if (!isPendingSigner(user, document)) {
					throw new ApprovalException("You are not the manager or backup manager of the step waiting on document "
							+ document.getDocId());
				}
				return true;
			case "release":
				if (status != ApprovalStatus.STATUS_APPROVED) {
					throw new ApprovalException("Document " + document.getDocId() + " is not approved (status: "
							+ statusText(status) + ")");
				}
				if (!isBuyer(user, document)) {
					throw new ApprovalException("Only the buyer can release document " + document.getDocId());
				}
				return true;
			case "void":
				if (status != ApprovalStatus.STATUS_TO_BE_SIGNED && status != ApprovalStatus.STATUS_APPROVED) {
					throw new ApprovalException("Document " + document.getDocId() + " can't be voided (status: "
							+ statusText(status) + ")");
				}
				return true;
			default:
				throw new ApprovalException("Unknown approval action '" + action + "'");
		}
	}

	private static boolean isPendingSigner(User user, ApprovalDocument document) {
		return ApprovalDocumentItem.find.query()
				.where()
				.eq("document.id", document.getId())
				.eq("status", ApprovalStatus.STATUS_TO_BE_SIGNED)
				.or()
					.eq("manager", user)
					.eq("backupManager", user)
				.endOr()
				.exists();
	}

	private static boolean isBuyer(User user, ApprovalDocument document) {
		return ApprovalDocument.find.query()
				.setIncludeSoftDeletes()
				.where()
				.idEq(document.getId())
				.eq("buyer", user)
				.exists();
	}

	private static String statusText(ApprovalStatus status) {
		return status == null ? "none" : status.getValue();
	}
}
