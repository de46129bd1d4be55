package models.reports.configs;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import models.JsonSettings;
import models.reports.configs.file.OutputFile;
import models.reports.configs.items.KeyMarkPosition;

/**
 * The distribute settings of a report default: the channels chosen (email, print, fax, archive,
 * download, launch, DMS, script), the SmartEngine send mode and key marks, the output file name,
 * the mail, print, archive and approval settings. Stored as JSON on its ReportDefault. Properties
 * the browser adds that have no field here are kept as they are.
 */
@Getter
@Setter
public class BDistribute extends JsonSettings {

	public static final String SEND_ONE_BY_ONE = "One By One";
	public static final String SEND_AUTO = "Auto";

	private boolean email;

	private boolean print;

	private boolean efax;

	private boolean archive;

	private boolean download;

	private boolean launch;

	private LaunchType launchType = LaunchType.BROWSER;

	private boolean dms;

	private boolean runScript;

	/** SmartEngine send mode: "One By One" or "Auto". */
	private String sendMode = SEND_ONE_BY_ONE;

	private Keys keys = new Keys();

	private OutputFile outputFile = new OutputFile();

	private BDistributeSend sendSet = new BDistributeSend();

	private BDistributeSend faxSet = new BDistributeSend();

	private List<BDistributePrint> printers = new ArrayList<>();

	/** Archive targets (server folder, client folder, FTP, SFTP, Windows share), as the browser sends them. */
	private List<JsonNode> archives = new ArrayList<>();

	/** Document manager targets (IDM, SharePoint, Google Drive), as the browser sends them. */
	private List<JsonNode> dmsList = new ArrayList<>();

	private boolean approval;

	private ApprovalSet approvalSet = new ApprovalSet();

	@JsonIgnore
	public boolean isModeOneByOne() {
		return SEND_ONE_BY_ONE.equalsIgnoreCase(sendMode == null ? null : sendMode.trim());
	}

	/**
	 * What the console does with the output of a run started by a command: "launch" to open it,
	 * "download" to fetch it, "" for nothing.
	 */
	public String switchesDownloadAction() {
		if (launch) {
			return "launch";
		}
		if (download) {
			return "download";
		}
		return "";
	}

	/**
	 * The SmartEngine key marks: the built-in ones by name ("firstpagekey", "otherpagekey",
	 * "bpkey", "var1".."var3", "amount", "currency"), the custom variables by name, and where the
	 * business partner key comes from ("mark": its mark, "var": the variable bpKeyVar).
	 */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Keys {

		private Map<String, KeyMarkPosition> vars = new LinkedHashMap<>();

		private Map<String, KeyMarkPosition> customVars = new LinkedHashMap<>();

		private String bpKeyFrom = "mark";

		private JsonNode bpKeyVar;
	}

	/**
	 * The approval settings: how the approval map is found, the map chosen by hand, whom to notify
	 * and where the signatures go.
	 */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ApprovalSet {

		private AppMapSelectionType mapSelection = AppMapSelectionType.USERMAP;

		private int manualMapId;

		private boolean notifyManager;

		private boolean notifyBManager;

		private List<JsonNode> signsPos = new ArrayList<>();
	}
}
