package com.draradex.noms.engine.approval;

import com.draradex.core.helpers.AppConfig;
import com.draradex.noms.app.dbcon.DBConnectionLoader;
import com.draradex.noms.app.helpers.NOMSContact;
import com.draradex.noms.engine.jobs.RunItemThreads;
import com.draradex.noms.send.SendEmail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import models.approval.ApprovalDocument;
import models.approval.ApprovalDocumentItem;
import models.approval.ApprovalMapLevel;
import models.approval.ApprovalStatus;
import models.approval.ApprovalUserMap;
import models.approval.ApprovalUserMapRule;
import models.approval.ApprovalUserMapStep;
import models.reports.configs.AppMapSelectionType;
import models.reports.configs.BDistribute;
import models.reports.run.RunItem;
import models.users.User;

import play.Logger;

/**
 * The actions of a user on a document held for approval. Approve signs the step waiting on it: the
 * next level of the document's path then gets a step of its own (its manager, and its backup
 * manager when active, are mailed when the distribution asks for it), and after the last level the
 * document is approved and waits for its buyer. Release lets the document's run item do its
 * operation; deny and void end the approval, with the run item marked the same. The path is the
 * levels of the map chosen by hand in the item's distribution, else the steps of the rule (currency
 * and amount range) of the buyer's user map for the document's company.
 */
public class ApprovalActions {

	private static final Logger.ALogger logger = Logger.of(ApprovalActions.class);

	private final DBConnectionLoader dbLoader;
	private final ApprovalDocument document;
	private final String remarks;
	private final User user;
	private final String baseURL;

	public ApprovalActions(DBConnectionLoader dbLoader, ApprovalDocument document, String remarks, User user,
			String baseURL) {
		this.dbLoader = dbLoader;
		this.document = document;
		this.remarks = remarks;
		this.user = user;
		this.baseURL = baseURL;
	}

	public void approveDoc() throws Exception {
		record(ApprovalStatus.STATUS_APPROVED, "approve");
		List<ApprovalMapLevel> path = path();
		int signed = ApprovalDocumentItem.find.query().where().eq("document.id", document.getId())
				.eq("status", ApprovalStatus.STATUS_APPROVED).findCount();
		if (signed < path.size()) {
			ApprovalMapLevel level = path.get(signed);
			ApprovalDocumentItem step = new ApprovalDocumentItem();
			step.setDocument(document);
			step.setStatus(ApprovalStatus.STATUS_TO_BE_SIGNED);
			step.setType(level.getName());
			step.setManager(level.getManager());
			step.setBackupManager(level.isActivebackup() ? level.getBackup() : null);
			step.save();
			notifySigners(step);
		} else {
			document.setStatus(ApprovalStatus.STATUS_APPROVED);
			document.save();
		}
	}

	public void denyDoc() throws Exception {
		end(ApprovalStatus.STATUS_DENIED, "deny", "denied");
	}

	public void voidDoc() throws Exception {
		end(ApprovalStatus.STATUS_VOID, "void", "void");
	}

	public void releaseDoc() throws Exception {
		record(ApprovalStatus.STATUS_RELEASED, "release");
		RunItem item = document.getRunItem();
		document.setStatus(ApprovalStatus.STATUS_RELEASED);
		try {
			if (item == null) {
				throw new Exception("The document's run item was removed");
			}
			item.setStatus("pending");
			item.save();
			RunItemThreads.Start(dbLoader, baseURL, item, -1);
		} catch (Exception e) {
			logger.error("Document {} released, but its run item could not start: {}", document.getDocId(), e.getMessage());
			document.setStatus(ApprovalStatus.STATUS_RELEASED_WITH_ERRORS);
		}
		document.save();
	}

	private void end(ApprovalStatus status, String action, String itemStatus) {
		record(status, action);
		document.setStatus(status);
		document.save();
		RunItem item = document.getRunItem();
		if (item != null) {
			item.setStatus(itemStatus);
			item.save();
		}
	}

	/** The action on the step waiting for a signature, or as a step of its own when none waits. */
	private void record(ApprovalStatus status, String action) {
		ApprovalDocumentItem step = document.getLastItem();
		if (step == null || step.getStatus() != ApprovalStatus.STATUS_TO_BE_SIGNED) {
			step = new ApprovalDocumentItem();
			step.setDocument(document);
			step.setType(action);
		}
		step.setStatus(status);
		step.setPerformedBy(user);
		step.save();
		logger.info("Document {}: {} by {}{}", document.getDocId(), action, user.getUsername(),
				remarks == null || remarks.isEmpty() ? "" : ", remarks: " + remarks);
	}

	private List<ApprovalMapLevel> path() {
		RunItem item = document.getRunItem();
		BDistribute.ApprovalSet set = item == null ? null : item.getBDist().getApprovalSet();
		if (set != null && set.getMapSelection() == AppMapSelectionType.MANUAL) {
			return ApprovalMapLevel.getMapLevels(set.getManualMapId());
		}
		List<ApprovalMapLevel> path = new ArrayList<>();
		ApprovalUserMap umap = ApprovalUserMap.getUMap(document.getBuyer(), document.getCompany());
		if (umap == null) {
			return path;
		}
		for (ApprovalUserMapRule rule : umap.getRules()) {
			if (takes(rule)) {
				List<ApprovalMapLevel> levels = ApprovalMapLevel.getMapLevels(umap.getMap().getMapid());
				for (ApprovalUserMapStep step : rule.getSteps()) {
					levels.stream().filter(level -> level.getName().equals(step.getName())).forEach(path::add);
				}
				break;
			}
		}
		return path;
	}

	/** True when the rule's currency (none: any) and amount range (open ends) take the document. */
	private boolean takes(ApprovalUserMapRule rule) {
		BigDecimal amount = document.getAmount() == null ? BigDecimal.ZERO : document.getAmount();
		return (rule.getCurrency() == null || document.getCurrency() != null
				&& rule.getCurrency().getCode().equals(document.getCurrency().getCode()))
				&& (rule.getFromamount() == null || rule.getFromamount().compareTo(amount) <= 0)
				&& (rule.getToamount() == null || rule.getToamount().compareTo(amount) >= 0);
	}

	private void notifySigners(ApprovalDocumentItem step) {
		RunItem item = document.getRunItem();
		BDistribute.ApprovalSet set = item == null ? null : item.getBDist().getApprovalSet();
		if (set == null || !SendEmail.hasSmtpConfigured()) {
			return;
		}
		List<User> signers = new ArrayList<>();
		if (set.isNotifyManager() && step.getManager() != null) {
			signers.add(step.getManager());
		}
		if (set.isNotifyBManager() && step.getBackupManager() != null) {
			signers.add(step.getBackupManager());
		}
		for (User signer : signers) {
			try {
				SendEmail mail = new SendEmail(org.slf4j.LoggerFactory.getLogger(ApprovalActions.class));
				mail.setFrom(new NOMSContact(0L, AppConfig.system_name, "custom", AppConfig.mail_smtp_from));
				mail.AddRecTo(new NOMSContact(signer.getId(), signer.getDisplayName(), "user", signer.getEmail()));
				mail.setSubject(AppConfig.system_name + " - Document " + document.getDocId() + " waits for your approval");
				mail.setBody("Document " + document.getDocId() + " waits for your approval: " + baseURL + "/approval");
				mail.SendSMTP(null, false);
			} catch (Exception e) {
				logger.error("Could not mail {} about document {}: {}", signer.getUsername(), document.getDocId(), e.getMessage());
			}
		}
	}
}
