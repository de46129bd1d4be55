/*
 * Serves the run-item endpoints of a report run. run_status returns a run's state and items, and
 * outside B2W mode it also takes or releases the run's lock. update applies client changes to one
 * item and starts background work for it or for all matching items of its run. updateRunItem is
 * the shared step that copies the request JSON onto the item and saves it; update calls it only
 * when no resolve id is given.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.dbcon.DBConnectionLoader;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.NOMSFile;
import com.draradex.noms.app.helpers.ReportRunLocker;
import com.draradex.noms.app.helpers.RunItemsHelper;
import com.draradex.noms.engine.jobs.JobRunStatus;
import com.draradex.noms.engine.jobs.RunItemThreads;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import models.approval.ApprovalMap;
import models.print.CloudPrinter;
import models.print.SuitePrinter;
import models.reports.configs.AppMapSelectionType;
import models.reports.configs.BDistributePrint;
import models.reports.configs.BDistributeSend;
import models.reports.run.AttachmentsContainer;
import models.reports.run.RunItem;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class RunItems extends APIGlobal {

	final private static Logger.ALogger logger = Logger.of(RunItems.class);
	public static String NAME = "RunItemsAPI";

	public final DBConnectionLoader dbLoader;

	@Inject
	public RunItems(MessagesApi messages, DBConnectionLoader dbLoader) {
		super(messages);
		this.dbLoader = dbLoader;
	}

	/**
	 * Either mode falls back to the run's own items when no newer list applies, and a missing run
	 * returns an error response rather than throwing.
	 */
	@Authentication(response = ResponseType.JSON)
	public Result run_status(Http.Request req, long runid) throws IOException {
		ObjectNode result = Json.newObject();
		List<RunItem> runitems = null;

		models.reports.run.ReportRun run = models.reports.run.ReportRun.getbyid(runid);

		if (run != null) {
			String conStatus = run.getStatus();

			result.put("convstatus", conStatus);
			result.put("completed", run.isFinished());
			result.put("inapproval", run.isInApproval());

			/* B2W VERSION */
			if (run.isB2WMode()) {
				// The live status from the running threads is preferred; when no thread is
				// registered for this run, a status is built from the progress value and message
				// stored on the run.
				JobRunStatus runStatus = RunItemThreads.getRunStatus(runid);
				if (runStatus == null) {
					runStatus = new JobRunStatus();
					runStatus.setValue(run.getProgress());
					runStatus.setMsg(run.getProgressMsg());
				}
				result.set("progress", Json.toJson(runStatus));
				runitems = run.getRunItems();
			} else {
				// A positive "last" value fetches only the items returned by getListForRun for
				// that value; zero or an absent parameter loads every item, and approval maps are
				// included only on that full load.
				long lastdate = (RequestHelper.hasParam(req, "last"))
						? RequestHelper.getParamLong(req, "last") : 0L;
				if (lastdate > 0L) {
					runitems = RunItem.getListForRun(run.getRunid(), "", lastdate);
				} else {
					runitems = run.getRunItems();
					if (this.hasApproval()) {
						result.set("approvalMaps", Json.toJson(ApprovalMap.getList()));
					}
				}


				/* CHECKING FOR LOCK */
				if (!run.isFinished()) {
					ReportRunLocker.createLocking(runid, getCurrentUser(req));
				} else {
					ReportRunLocker.unlock(runid);
				}
			}

			// This runs after the lock step, so a closing request that polls an unfinished run
			// first locks it and then unlocks it; it also unlocks B2W runs, which never lock here.
			boolean isClosing = RequestHelper.hasParam(req, "closing") && RequestHelper.getParamBoolean(req, "closing");
			if (isClosing) {
				ReportRunLocker.unlock(runid);
			}

			result.set("items", new RunItemsHelper().initItemsArray(runitems));
			return response(req, true, NAME, "success", result, "noerr");
		} else {
			return response(req, false, NAME, "Can't find ReportRun!", result, "UNKNOWN");
		}
	}

	@Authentication(response = ResponseType.JSON)
	public Result update(Http.Request req, long runitemid) {
		ObjectNode result = Json.newObject();
		// The value -1 means no resolve was requested, since only ids above -1 trigger the resolve
		// path.
		int resolveid = -1;
		String sendall = "";
		RunItem runItem = RunItem.getbyid(runitemid);
		if (runItem == null) {
			return response(req, false, NAME, "Can't find RunItem!", result, "UNKNOWN");
		}
		try {
			// This return happens inside the try, so the finally block still closes both loggers.
			if (!hasRunPermission(req, runItem.getReportRun(), true)) {
				return response(req, false, NAME,
						"You don't have permission to use Mail-Merge!", result, "PERMERR");
			}
			if (RequestHelper.hasParam(req, "resid")) {
				resolveid = RequestHelper.getParamInteger(req, "resid");
			}
			if (RequestHelper.hasParam(req, "sendall")) {
				sendall = RequestHelper.getParamString(req, "sendall");
			}

			runItem.setExecutedby(getCurrentUser(req));

			// Resolving only marks the item with the "resolve" operation and saves it; any JSON
			// body is ignored on this path.
			if (resolveid > -1) {
				runItem.logger().info("RunItemsAPI - Resolving id: " + resolveid);
				runItem.setOp("resolve");
				runItem.save();
			} else {
				JsonNode json = req.body().asJson();
				if (json != null) {

					runItem = updateRunItem(json, runItem);

				}
			}

			// An empty sendall starts work for this one item, passing the resolve id along.
			// "pending" or "skipped" start work for every item of the run with that status. Any
			// other value throws and becomes an error response, but the item has already been
			// saved above by then.
			if (sendall.isEmpty()) {
				RunItemThreads.Start(this.dbLoader, RequestHelper.ipAddress(req), runItem, resolveid);
			} else {
				if (sendall.equals("pending") || sendall.equals("skipped")) {
					RunItemThreads.startAll(this.dbLoader, runItem.getReportRun(), getCurrentUser(req),
							RequestHelper.ipAddress(req), sendall);
				} else {
					throw new Exception("You can't send all with status: " + sendall);
				}
			}
			runItem.logger().info("RunItemsAPI - Thread started on operation: " + runItem.getOp() + ".");

		} catch (Exception e) {
			logger.error("update", e);
			return response(req, false, NAME, "RunItem save: " + e.getMessage(),
					result, "UNKNOWN");
		} finally {
			// Runs on success, on error and on the early permission return.
			runItem.closeLogger();

			runItem.getReportRun().closeLogger();
		}

		return response(req, true, "RunItemsAPI", "success", result, "noerr");
	}

	/**
	 * Saves only when a "bdist" object is present; without it the method throws before saving,
	 * though an "op" value may already be set on the in-memory item.
	 */
	public static RunItem updateRunItem(JsonNode json, RunItem runItem) throws Exception {
		ObjectMapper jsonMapper = Json.mapper();
		runItem.logger().info("RunItemsAPI - Saving data ...");
		
		if (json.hasNonNull("op")) {
			runItem.setOp(json.get("op").asText());
		}
		
		if (json.hasNonNull("bdist")) {

			
			JsonNode bdistJson = json.get("bdist");
			
			/*Getting new mechanism for appmap configuration: */
			runItem.getBDist().setEmail(bdistJson.get("email").asBoolean());
			runItem.getBDist().setEfax(bdistJson.get("efax").asBoolean());
			
			if (bdistJson.hasNonNull("approvalSet")) {
				
				JsonNode approvalSetJson = bdistJson.get("approvalSet");
				
			
				// Only a positive id switches the approval map to manual selection; zero or a
				// negative id leaves the current selection unchanged.
				int mapId = approvalSetJson.get("manualMapId").asInt();
						
				if (mapId > 0) {
					runItem.getBDist().getApprovalSet().setMapSelection(AppMapSelectionType.MANUAL);
					runItem.getBDist().getApprovalSet().setManualMapId(mapId);
					
					logger.debug("Approval map for runitem {} set to mapid: {}", runItem.getId(), mapId);
				}
			}
			
			
			if (bdistJson.hasNonNull("sendSet")) {
				JsonNode sendSet = bdistJson.get("sendSet");
				// The whole send configuration is replaced by the one decoded from the request
				// rather than merged into it.
				BDistributeSend trans = jsonMapper.treeToValue(sendSet, BDistributeSend.class);
				runItem.getBDist().setSendSet(trans);
			}
			// For the "print" operation with a printer id, one single-copy print entry is appended
			// to the item's UI print list without checking for an existing entry; a failure here
			// is only logged, so saving still goes ahead.
			if (runItem.getOp().equals("print")) {
				if (json.hasNonNull("printerid")) {
					try {
						int printerId = json.get("printerid").asInt();
						BDistributePrint uiPrint = new BDistributePrint();
						uiPrint.setPrinter(new SuitePrinter(CloudPrinter.getbyid(printerId)));
						uiPrint.setCopies(1);
						runItem.getExtra().getUiPrintList().add(uiPrint);
					} catch (Exception e) {
						e.printStackTrace();
						runItem.logger().error("RunItemsAPI - Failed to add temporary printer: "+ e.getMessage(), e);
					}
				}
			}
			try {
				// path() yields a missing node when "extra" is absent, and get() on it returns
				// null, so a request without "extra" skips this block.
				JsonNode attContainer = json.path("extra").get("attachments");
				if (attContainer != null) {
					AttachmentsContainer attachmentObj = jsonMapper.treeToValue(attContainer, AttachmentsContainer.class);
					
					if (attachmentObj.getAttachments() != null) {
						for (NOMSFile attachment : attachmentObj.getAttachments()) {
							runItem.logger().info("RunItemsAPI - Attachment added - "+ attachment.getFileName());
						}
						// The decoded list replaces the container's attachment list. New entries
						// from bdist.attachments below are added after this, so they come on top
						// of the replacement.
						runItem.getExtra().getAttachContainer().setAttachments(attachmentObj.getAttachments());
					}
				}
				
				if (json.hasNonNull("newattach")) {
					runItem.getExtra().getAttachContainer().setServerAtt(null);
				}
			} catch (Exception e) {
				runItem.logger().error("RunItemsAPI - Failed to add attachments: "+ e.getMessage(), e);
			}

			if (json.hasNonNull("bdist")) {
				JsonNode bdistJson1 = json.get("bdist");
				if (bdistJson1.hasNonNull("attachments")) {
					
					JsonNode attachmentsJson = bdistJson1.get("attachments");
					
					if (attachmentsJson.isArray()) {
						for (final JsonNode attachmentNode : attachmentsJson) {
							
							/* NEW ATTACHMENT (entries with a storedid already exist) */
							if (!attachmentNode.hasNonNull("storedid")) {
								NOMSFile newAttachment = jsonMapper.treeToValue(attachmentNode, NOMSFile.class);
								if (newAttachment != null) {
									runItem.getExtra().getAttachContainer().addAttachment(newAttachment);
									runItem.logger().info("RunItemsAPI - Adding new attachment: "+ newAttachment.getFileName() + ", Path: "+ newAttachment.getPath());
								}
								
							}
						}
					}
				}
			}

			// One save stores every change made above.
			runItem.save();
			runItem.logger().info("RunItemsAPI - Finished saving data, RunItemID: "+ runItem.getId() + ", Operation: "+ runItem.getOp() + " ...");
		} else {
			throw new Exception("Failed to find sendSet object in json data!");
		}

		return runItem;
	}
}
