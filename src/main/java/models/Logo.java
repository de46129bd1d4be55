package models;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.system.StoredFile;

/**
 * A named logo for report output: an image for the page header and one for the footer. A deleted
 * logo keeps its row (deleted = true) so that defaults naming it can be told apart from unknown
 * names.
 */
@Entity
@Table(name = "logos")
@Getter
@Setter
public class Logo extends Model {

	public static final Finder<Integer, Logo> find = new Finder<>(Logo.class);

	@Id
	private Integer id;

	@Column(nullable = false)
	private String name;

	@ManyToOne
	private StoredFile headerfile;

	@ManyToOne
	private StoredFile footerfile;

	private boolean deleted;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/** The logos that are not deleted, by name. */
	public static List<Logo> getList() {
		return NamedRows.getList(find);
	}

	/** The logo (not deleted) with this name, or null. */
	public static Logo findByName(String name) {
		return NamedRows.findByName(find, name);
	}

	/** True when a deleted logo has this name. */
	public static boolean isNameDeleted(String name) {
		return NamedRows.isNameDeleted(find, name);
	}

	/** URL of the header image's thumbnail, or null without a header image. */
	public String getHeadthumb() {
		return thumbnailUrl(headerfile);
	}

	/** The stored file's thumbnail link, or null when there is no file or it is not an image. */
	static String thumbnailUrl(StoredFile file) {
		String url = file == null ? null : file.getThumbnail();
		return url == null || url.isEmpty() ? null : url;
	}
}
