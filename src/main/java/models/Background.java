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
 * A named page background for PDF output, kept as a stored file. A deleted background keeps its row
 * (deleted = true) so that defaults naming it can be told apart from unknown names.
 */
@Entity
@Table(name = "backgrounds")
@Getter
@Setter
public class Background extends Model {

	public static final Finder<Integer, Background> find = new Finder<>(Background.class);

	@Id
	private Integer id;

	@Column(nullable = false)
	private String name;

	@ManyToOne
	private StoredFile firstfile;

	private boolean deleted;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/** The backgrounds that are not deleted, by name. */
	public static List<Background> getList() {
		return NamedRows.getList(find);
	}

	/** The background (not deleted) with this name, or null. */
	public static Background findByName(String name) {
		return NamedRows.findByName(find, name);
	}

	/** True when a deleted background has this name. */
	public static boolean isNameDeleted(String name) {
		return NamedRows.isNameDeleted(find, name);
	}

	/** URL of the image's thumbnail, or null without an image. */
	public String getHeadthumb() {
		return Logo.thumbnailUrl(firstfile);
	}
}
