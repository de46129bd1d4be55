package models.system.utils;

import io.ebean.DB;
import io.ebean.plugin.BeanType;
import io.ebean.plugin.Property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import models.system.StoredFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Finds stored files that no entity refers to any more and marks them deleted (StoredFile.deleteFile),
 * so that the clean-up purges them later. A reference is an association to StoredFile on any
 * entity (@ManyToOne / @OneToOne, or a collection of them), read from Ebean's mapping, so it
 * follows every entity without a list to keep; a file id kept in a plain number or text column is
 * not seen. Files created less than GRACE_DAYS ago are left alone: an upload may not be linked to
 * its owner yet.
 */
public class StoredFileChecker {

	private static final Logger log = LoggerFactory.getLogger(StoredFileChecker.class);

	private static final int GRACE_DAYS = 7;

	private static final int BATCH = 500;

	/**
	 * Marks every unused file (not marked deleted yet, older than GRACE_DAYS) deleted and returns
	 * how many.
	 */
	public static int removeUnusedFiles() {
		List<Reference> references = references();
		Date before = new Date(System.currentTimeMillis() - GRACE_DAYS * 24L * 60 * 60 * 1000);
		long lastId = 0;
		int removed = 0;
		while (true) {
			List<StoredFile> batch = StoredFile.find.query()
					.where()
					.eq("deleted", false)
					.lt("created", before)
					.gt("id", lastId)
					.orderBy().asc("id")
					.setMaxRows(BATCH)
					.findList();
			if (batch.isEmpty()) {
				break;
			}
			lastId = batch.get(batch.size() - 1).getId();

			Set<Long> ids = new HashSet<>();
			for (StoredFile file : batch) {
				ids.add(file.getId());
			}
			Set<Long> used = new HashSet<>();
			for (Reference reference : references) {
				reference.collectUsed(ids, used);
			}
			for (StoredFile file : batch) {
				if (!used.contains(file.getId())) {
					log.info("File #{} '{}' ({}) is not used, marking it deleted", file.getId(), file.getFileName(), file.getLabel());
					file.deleteFile();
					removed++;
				}
			}
		}
		log.info("Marked {} unused files deleted.", removed);
		return removed;
	}

	/** Every association to StoredFile on the entities of the default database. */
	private static List<Reference> references() {
		List<Reference> references = new ArrayList<>();
		for (BeanType<?> owner : DB.getDefault().pluginApi().beanTypes()) {
			if (StoredFile.class.isAssignableFrom(owner.type())) {
				continue;
			}
			for (Property property : owner.allProperties()) {
				if (property.isMany()) {
					if (targetsStoredFile(owner, property.name())) {
						references.add(new Reference(owner, property));
					}
				} else if (StoredFile.class.isAssignableFrom(property.type())) {
					references.add(new Reference(owner, property));
				}
			}
		}
		return references;
	}

	private static boolean targetsStoredFile(BeanType<?> owner, String path) {
		try {
			BeanType<?> target = owner.beanTypeAtPath(path);
			return target != null && StoredFile.class.isAssignableFrom(target.type());
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** One association to StoredFile: the entity that holds it and its property. */
	private static final class Reference {

		private final BeanType<?> owner;

		private final Property property;

		Reference(BeanType<?> owner, Property property) {
			this.owner = owner;
			this.property = property;
		}

		/** Adds to used the ids among ids that this association refers to. */
		void collectUsed(Set<Long> ids, Set<Long> used) {
			List<?> rows = DB.find(owner.type())
					.setIncludeSoftDeletes()
					.where()
					.in(property.name() + ".id", ids)
					.findList();
			for (Object row : rows) {
				Object value = property.value(row);
				if (value instanceof StoredFile) {
					add((StoredFile) value, ids, used);
				} else if (value instanceof Collection) {
					for (Object item : (Collection<?>) value) {
						if (item instanceof StoredFile) {
							add((StoredFile) item, ids, used);
						}
					}
				}
			}
		}

		private static void add(StoredFile file, Set<Long> ids, Set<Long> used) {
			if (ids.contains(file.getId())) {
				used.add(file.getId());
			}
		}
	}
}
