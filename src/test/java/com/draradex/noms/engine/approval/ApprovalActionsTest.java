/*
 * Builds one approval setup per test: a company, a map with levels L1 (first) and L2 (second), the
 * buyer's rules, and a document of 5000 whose pending L1 step is assigned to first. actions()
 * reloads the document by id before every call, so each action works on what the previous one
 * saved. One test approves twice and then releases; the other denies at the first level.
 */
package com.draradex.noms.engine.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.UUID;

import models.Company;
import models.DbTest;
import models.approval.ApprovalDocument;
import models.approval.ApprovalDocumentItem;
import models.approval.ApprovalMap;
import models.approval.ApprovalMapLevel;
import models.approval.ApprovalStatus;
import models.approval.ApprovalUserMap;
import models.approval.ApprovalUserMapRule;
import models.approval.ApprovalUserMapStep;
import models.users.User;

import org.junit.Test;

/**
 * The approval actions behind the licence check: a document walks the levels of the buyer's rule
 * for its amount, is approved after the last, and is released or denied.
 */
public class ApprovalActionsTest extends DbTest {

	/**
	 * JUnit makes a new instance for each test method, so every test gets fresh users; random
	 * usernames keep them from colliding in the shared database.
	 */
	private final User buyer = user();
	private final User first = user();
	private final User second = user();

	private static User user() {
		User user = new User();
		user.setUsername("ap-" + UUID.randomUUID());
		user.save();
		return user;
	}

	/** A document of 5000 whose buyer's rules send up to 1000 to L1, above that to L1 then L2. */
	private ApprovalDocument document() {
		Company company = new Company();
		company.setCode("C" + UUID.randomUUID().toString().substring(0, 8));
		company.save();
		ApprovalMap map = new ApprovalMap();
		map.setName("map-" + UUID.randomUUID());
		map.save();
		level(map, "L1", first);
		level(map, "L2", second);
		ApprovalUserMap umap = new ApprovalUserMap();
		umap.setCompany(company);
		umap.setBuyer(buyer);
		umap.setMap(map);
		umap.save();
		// Null bounds leave that side open. 5000 lies only in the second rule, from 1000 with no
		// upper bound, which sends the document through L1 and then L2.
		rule(umap, null, new BigDecimal(1000), "L1");
		rule(umap, new BigDecimal(1000), null, "L1", "L2");

		ApprovalDocument document = new ApprovalDocument();
		document.setDocId("INV-" + UUID.randomUUID());
		document.setCompany(company);
		document.setBuyer(buyer);
		document.setAmount(new BigDecimal(5000));
		document.save();
		// The first pending step is saved directly, waiting on L1's manager, so approval can start
		// without any submit action.
		ApprovalDocumentItem step = new ApprovalDocumentItem();
		step.setDocument(document);
		step.setStatus(ApprovalStatus.STATUS_TO_BE_SIGNED);
		step.setType("L1");
		step.setManager(first);
		step.save();
		return document;
	}

	private static void level(ApprovalMap map, String name, User manager) {
		ApprovalMapLevel level = new ApprovalMapLevel();
		level.setMap(map);
		level.setName(name);
		level.setManager(manager);
		level.save();
	}

	/**
	 * The steps are saved one per name, in the order the names are given.
	 */
	private static void rule(ApprovalUserMap umap, BigDecimal from, BigDecimal to, String... levels) {
		ApprovalUserMapRule rule = new ApprovalUserMapRule();
		rule.setUmap(umap);
		rule.setFromamount(from);
		rule.setToamount(to);
		rule.save();
		for (String name : levels) {
			ApprovalUserMapStep step = new ApprovalUserMapStep();
			step.setRule(rule);
			step.setName(name);
			step.save();
		}
	}

	private static ApprovalActions actions(ApprovalDocument document, User user) {
		// The document is read fresh from the database so the action sees the items and status
		// saved by earlier actions.
		return new ApprovalActions(null, ApprovalDocument.getbyid(document.getId()), "", user, "http://localhost");
	}

	@Test
	public void approveWalksTheLevelsOfTheRuleThenReleaseNeedsTheRunItem() throws Exception {
		ApprovalDocument document = document();
		// Approving L1 keeps the document to be signed and adds a last item for L2, assigned to
		// second, which is the L2 manager from the map.
		actions(document, first).approveDoc();
		ApprovalDocumentItem next = ApprovalDocument.getbyid(document.getId()).getLastItem();
		assertEquals(ApprovalStatus.STATUS_TO_BE_SIGNED, ApprovalDocument.getbyid(document.getId()).getStatus());
		assertEquals("L2", next.getType());
		assertEquals(second.getId(), next.getManager().getId());

		actions(document, second).approveDoc();
		assertEquals(ApprovalStatus.STATUS_APPROVED, ApprovalDocument.getbyid(document.getId()).getStatus());

		// No run item was ever set on this document; the release ends in the with-errors status
		// and is still recorded as performed by the buyer.
		actions(document, buyer).releaseDoc();
		ApprovalDocument released = ApprovalDocument.getbyid(document.getId());
		assertEquals(ApprovalStatus.STATUS_RELEASED_WITH_ERRORS, released.getStatus());
		assertEquals(buyer.getId(), released.getLastItem().getPerformedBy().getId());
	}

	@Test
	public void denySignsTheWaitingStepAndEndsTheApproval() throws Exception {
		ApprovalDocument document = document();
		actions(document, first).denyDoc();
		ApprovalDocument denied = ApprovalDocument.getbyid(document.getId());
		assertEquals(ApprovalStatus.STATUS_DENIED, denied.getStatus());
		// Denying adds no further item: the single step made in document() now carries the denial,
		// and first is its performer.
		assertEquals(1, ApprovalDocumentItem.find.query().where().eq("document.id", document.getId()).findCount());
		assertEquals(ApprovalStatus.STATUS_DENIED, denied.getLastItem().getStatus());
		assertEquals(first.getId(), denied.getLastItem().getPerformedBy().getId());
		assertNull(denied.getRunItem());
	}
}
