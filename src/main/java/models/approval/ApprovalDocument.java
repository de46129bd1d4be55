package models.approval;

import com.draradex.core.defines.OrderDir;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.Query;
import io.ebean.annotation.ConstraintMode;
import io.ebean.annotation.DbForeignKey;
import io.ebean.annotation.Formula;
import io.ebean.annotation.SoftDelete;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import models.Company;
import models.Paging;
import models.bps.BP;
import models.data.Currency;
import models.reports.run.RunItem;
import models.users.User;

/**
 * A document (an output of a run item) going through approval: who bought, for how much, its
 * status, and its items (one per step, newest last). The buyer's documents and the documents
 * whose steps name a user as manager or backup manager are that user's documents. A deleted
 * document stays in the table with deleted = true; only getbyid still returns it.
 */
@Entity
@Table(name = "approval_documents")
@Getter
@Setter
public class ApprovalDocument extends Model {

	public static final Finder<Long, ApprovalDocument> find = new Finder<>(ApprovalDocument.class);

	@Id
	private Long id;

	@Column(nullable = false, length = 100)
	private String docId;

	/**
	 * Cleared when the run item is deleted (old runs are cleaned up), so the document stays in the
	 * history.
	 */
	@ManyToOne
	@DbForeignKey(onDelete = ConstraintMode.SET_NULL)
	private RunItem runItem;

	@ManyToOne
	private Company company;

	@ManyToOne
	private BP bp;

	@JsonIgnore
	@ManyToOne
	private User buyer;

	@ManyToOne
	private Currency currency;

	@Column(precision = 20, scale = 4)
	private BigDecimal amount;

	@Column(nullable = false)
	private ApprovalStatus status = ApprovalStatus.STATUS_TO_BE_SIGNED;

	@OneToMany(mappedBy = "document", cascade = CascadeType.ALL)
	@OrderBy("id")
	private List<ApprovalDocumentItem> items = new ArrayList<>();

	/**
	 * Id of the manager of the newest item, read with the document so that lists can sort by it.
	 */
	@JsonIgnore
	@Getter(AccessLevel.NONE)
	@Setter(AccessLevel.NONE)
	@Formula(select = "(select i.manager_id from approval_document_items i where i.document_id = ${ta}.id"
			+ " order by i.id desc limit 1)")
	private Long currentManagerId;

	@SoftDelete
	private boolean deleted;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/**
	 * The document with this id, deleted or not; null when there is none.
	 */
	public static ApprovalDocument getbyid(Long id) {
		if (id == null) {
			return null;
		}
		return find.query().setIncludeSoftDeletes().where().idEq(id).findOne();
	}

	/**
	 * One page (page counts from 1) of the user's live documents (see the class comment) that match
	 * search, sorted by sortBy (see {@link #getPage}).
	 */
	public static PagedList<ApprovalDocument> getUserStatuses(User user, String search, int page, int limit,
	                                                          String sortBy, OrderDir dir) {
		ExpressionList<ApprovalDocument> where = find.query().where();
		if (user == null) {
			return page(where.idIn(Collections.emptyList()), search, page, limit, sortBy, dir);
		}
		where.or()
				.eq("buyer", user)
				.in("id", signerDocuments(user, false))
				.endOr();
		return page(where, search, page, limit, sortBy, dir);
	}

	/**
	 * Is the document with this id one of the user's documents (see the class comment)?
	 */
	public static boolean isUserDocument(User user, Long id) {
		return user != null && find.query().where().idEq(id)
				.or().eq("buyer", user).in("id", signerDocuments(user, false)).endOr()
				.exists();
	}

	/**
	 * How many live documents wait for the user: documents to be signed whose current step names
	 * the user as manager or backup manager, and approved documents of which the user is the buyer
	 * (waiting for release).
	 */
	public static int getUserStatusesCount(User user) {
		if (user == null) {
			return 0;
		}
		return find.query()
				.where()
				.or()
					.and()
						.eq("status", ApprovalStatus.STATUS_TO_BE_SIGNED)
						.in("id", signerDocuments(user, true))
					.endAnd()
					.and()
						.eq("status", ApprovalStatus.STATUS_APPROVED)
						.eq("buyer", user)
					.endAnd()
				.endOr()
				.findCount();
	}

	/**
	 * One page (page counts from 1) of live documents of company (null: all companies) in status
	 * (null: any) whose document id, business partner code, company code or name, or buyer (user
	 * name, first or last name) contains search. sortBy: id (apid), docid, status, bpid (bp),
	 * company, buyerid (buyer), manager (the current step's manager id), amount, created, updated;
	 * anything else sorts by updated. dir null sorts descending.
	 */
	public static PagedList<ApprovalDocument> getPage(Company company, ApprovalStatus status, String search, int page,
	                                                  int limit, String sortBy, OrderDir dir) {
		ExpressionList<ApprovalDocument> where = find.query().where();
		if (company != null) {
			where.eq("company", company);
		}
		if (status != null) {
			where.eq("status", status);
		}
		return page(where, search, page, limit, sortBy, dir);
	}

	/**
	 * Ids of the documents with a step naming the user as manager or backup manager; with pending,
	 * only steps still to be signed.
	 */
	private static Query<ApprovalDocument> signerDocuments(User user, boolean pending) {
		ExpressionList<ApprovalDocument> where = find.query().select("id").where();
		if (pending) {
			where.eq("items.status", ApprovalStatus.STATUS_TO_BE_SIGNED);
		}
		return where.or()
				.eq("items.manager", user)
				.eq("items.backupManager", user)
				.endOr()
				.query();
	}

	private static PagedList<ApprovalDocument> page(ExpressionList<ApprovalDocument> where, String search, int page,
	                                                int limit, String sortBy, OrderDir dir) {
		if (search != null && !search.isBlank()) {
			String term = search.trim();
			where.or()
					.icontains("docId", term)
					.icontains("bp.code", term)
					.icontains("company.code", term)
					.icontains("company.name", term)
					.icontains("buyer.username", term)
					.icontains("buyer.firstname", term)
					.icontains("buyer.lastname", term)
					.endOr();
		}
		return Paging.page(where, sortProperty(sortBy), dir != OrderDir.ASC, "id", true, page, limit);
	}

	private static String sortProperty(String sortBy) {
		if (sortBy == null) {
			return "updated";
		}
		switch (sortBy.trim().toLowerCase()) {
			case "id":
			case "apid":
				return "id";
			case "docid":
				return "docId";
			case "status":
				return "status";
			case "bpid":
			case "bp":
				return "bp.code";
			case "company":
				return "company.name";
			case "buyerid":
			case "buyer":
				return "buyer.username";
			case "manager":
				return "currentManagerId";
			case "amount":
				return "amount";
			case "created":
				return "created";
			default:
				return "updated";
		}
	}

	/**
	 * The newest item (the current step); null when the document has none.
	 */
	@JsonIgnore
	public ApprovalDocumentItem getLastItem() {
		if (id == null) {
			return null;
		}
		return ApprovalDocumentItem.find.query()
				.where()
				.eq("document.id", id)
				.orderBy().desc("id")
				.setMaxRows(1)
				.findOne();
	}

	public String getBuyername() {
		return buyer == null ? null : buyer.getDisplayName();
	}

	/**
	 * True when the document can be opened: it has the run item whose output it is.
	 */
	public boolean view() {
		return runItem != null;
	}
}
