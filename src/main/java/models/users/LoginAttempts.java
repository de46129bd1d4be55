package models.users;

import com.draradex.core.helpers.AppConfig;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.Index;
import io.ebean.annotation.WhenCreated;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;

/**
 * One failed login, by the address it came from. An address that has AppConfig.login_retry_count
 * of them within the last AppConfig.login_retry_mins minutes is refused until older ones leave
 * that window.
 */
@Entity
@Table(name = "login_attempts")
@Index(columnNames = {"ip", "created"})
@Getter
public class LoginAttempts extends Model {

	public static final Finder<Long, LoginAttempts> find = new Finder<>(LoginAttempts.class);

	@Id
	private Long id;

	@Column(nullable = false, length = 64)
	private String ip;

	/** The login (user name or email) that was tried. */
	@Column(length = 255)
	private String login;

	@WhenCreated
	private Date created;

	/** The failed logins from this address in the last AppConfig.login_retry_mins minutes. */
	public static int LoginRetries(String ip) {
		Date since = new Date(System.currentTimeMillis() - AppConfig.login_retry_mins * 60_000L);
		return find.query().where()
				.eq("ip", ip == null ? "" : ip)
				.ge("created", since)
				.findCount();
	}

	public LoginAttempts() {
	}

	private LoginAttempts(String ip, String login) {
		this.ip = ip == null ? "" : ip;
		this.login = login == null || login.length() <= 255 ? login : login.substring(0, 255);
	}

	/** Records a failed login from this address. */
	public static LoginAttempts add(String ip, String login) {
		LoginAttempts attempt = new LoginAttempts(ip, login);
		attempt.save();
		return attempt;
	}
}
