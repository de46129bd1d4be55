package models.reports.run;

import com.draradex.noms.app.helpers.NOMSFile;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import models.JsonSettings;

/**
 * The attachments of a run item ("extra.attachments" in the item's JSON): the files the user added
 * (attachments) and those already on the server (serverAtt). Other properties the client sent are
 * kept as they came, so they survive a save unchanged.
 */
@Getter
@Setter
public class AttachmentsContainer extends JsonSettings {

	private List<NOMSFile> attachments = new ArrayList<>();

	private List<NOMSFile> serverAtt;

	public void addAttachment(NOMSFile file) {
		if (attachments == null) {
			attachments = new ArrayList<>();
		}
		attachments.add(file);
	}
}
