package models.data;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A TrueType font face found by FontsHelper, one row per font family name (for example "Arial
 * Bold"). name is the family without "Bold"/"Italic", shared by a regular face and its variants;
 * the regular face points at its variants through boldId, italicId and boldItalicId. A system font
 * keeps the folder it was found in (fontFilePath); a font from the settings' FontPath folder is
 * stored by file name only. The metrics are in units of 1/1000 of the font size.
 */
@Entity
@Table(name = "noms_fonts")
@Getter
@Setter
public class NOMSFont extends Model {

	public static final Finder<Integer, NOMSFont> find = new Finder<>(NOMSFont.class);

	private static final String COURIER_NEW = "Courier New";

	private static final float METRICS_SIZE = 1000f;

	@Id
	private Integer id;

	@Column(nullable = false)
	private String name;

	@Column(nullable = false, unique = true)
	private String family;

	@Column(length = 20)
	private String type;

	private boolean bold;

	private boolean italic;

	@Column(name = "is_system")
	private boolean system;

	private String fontFile;

	@Column(length = 1000)
	private String fontFilePath;

	private Integer boldId;

	private Integer italicId;

	private Integer boldItalicId;

	private float ascent;

	private float descent;

	private float lineGap;

	private float avgCharWidth;

	private float maxCharWidth;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/** The regular faces (neither bold nor italic), by name. */
	public static List<NOMSFont> getRegulars() {
		return find.query()
				.where()
				.eq("bold", false)
				.eq("italic", false)
				.orderBy().asc("name")
				.findList();
	}

	/** Every face sharing this name: the regular face and its variants. */
	public static List<NOMSFont> getListByName(String name) {
		return find.query().where().eq("name", name).orderBy().asc("id").findList();
	}

	/** The regular Courier New face, or null when it was never found. */
	public static NOMSFont getCourierNew() {
		return find.query()
				.where()
				.eq("name", COURIER_NEW)
				.eq("bold", false)
				.eq("italic", false)
				.orderBy().asc("id")
				.setMaxRows(1)
				.findOne();
	}

	/** True when no font has this family name yet. */
	public static boolean is_family_available(String family) {
		return !find.query().where().eq("family", family).exists();
	}

	/** The font with this family name, or null. */
	public static NOMSFont getFontByFamily(String family) {
		return find.query().where().eq("family", family).setMaxRows(1).findOne();
	}

	/**
	 * Takes ascent, descent, leading (lineGap) and the average and largest advance of the printable
	 * ASCII characters from the font, scaled to a size of 1000.
	 */
	public void updateMetrics(Font font) {
		Font sized = font.deriveFont(METRICS_SIZE);
		FontRenderContext context = new FontRenderContext(null, true, true);
		LineMetrics metrics = sized.getLineMetrics("Hg", context);
		ascent = metrics.getAscent();
		descent = metrics.getDescent();
		lineGap = metrics.getLeading();
		double total = 0;
		double max = 0;
		int count = 0;
		for (char c = 32; c < 127; c++) {
			double width = sized.getStringBounds(String.valueOf(c), context).getWidth();
			total += width;
			max = Math.max(max, width);
			count++;
		}
		avgCharWidth = (float) (total / count);
		maxCharWidth = (float) max;
	}
}
