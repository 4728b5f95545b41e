/*
 * Starts an UnboundID in-memory LDAP server holding three people and one group, and runs FetchLdap
 * once into a temporary app data directory. It then checks the cache files and the code that reads
 * them: LdapCache lookups, the sender and recipient requirements, and the LdapSimpleVar template
 * variable. The static context carries the env paths, the cache, and the map where requirements
 * record matched addresses. Every test reads the single fetch done in @BeforeAll, so all of them
 * depend on it succeeding. The schema maps logical names such as FirstName to LDAP attribute
 * names.
 */
package msh.app.lib.ldap;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import msh.app.lib.EmailAddress;
import msh.app.lib.Message;
import msh.app.lib.MimeHeader;
import msh.app.lib.MultiRecipientsMapDesc;
import msh.app.lib.Participant;
import msh.app.lib.ParticipantType;
import msh.app.lib.ldap.cache.ILdapCache;
import msh.app.lib.ldap.cache.LdapCache;
import msh.app.lib.ldap.scheme.LdapSchema;
import msh.app.lib.req.MessageRecipientIsUserReq;
import msh.app.lib.req.MessageSenderIsUserReq;
import msh.app.lib.req.desc.MatchType;
import msh.app.lib.req.desc.MessageRecipientIsUserReqDesc;
import msh.app.lib.req.desc.MessageSenderIsUserReqDesc;
import msh.app.lib.req.desc.iface.IMessageSenderIsUserReqDesc;
import msh.app.lib.templates.ContentFormat;
import msh.app.lib.variables.AVParser;
import msh.app.lib.variables.ldap.LdapSimpleVar;
import msh.lib.base.Context;
import msh.lib.base.EnvContext;
import msh.lib.base.iface.IEnvContext;

/**
 * Fetches once from an in-memory directory, then reads the cache as the requirements and the
 * variable do.
 */
class LdapTest {

	static InMemoryDirectoryServer server;
	static Path appData;
	/**
	 * Shared by all tests; the requirements write matched addresses into its
	 * MultiRecipientsMapDesc.
	 */
	static Context context = new Context();
	/**
	 * Entries are added in the order Id, DeliveryAddress, MailAlias, FirstName, so get(3) is
	 * FirstName.
	 */
	static LdapSchema schema = new LdapSchema();

	@BeforeAll
	static void fetch() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
		// Port 0 lets the system pick a free port on loopback; settings reads it back with
		// getListenPort.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		config.addAdditionalBindCredentials("cn=admin", "secret");
		// A null schema turns off schema checking, so entries may use attributes such as mailAlias
		// freely.
		config.setSchema(null);
		server = new InMemoryDirectoryServer(config);
		server.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
		// alice has two givenName values and a mixed-case alias, which the multi-value and
		// case-insensitive checks rely on.
		server.add("dn: uid=alice,dc=example,dc=com", "objectClass: inetOrgPerson", "uid: alice", "cn: Alice", "givenName: Alice", "givenName: Ali",
				"mail: Alice@example.com", "mailAlias: Alice.Smith@Example.com");
		server.add("dn: uid=bob,dc=example,dc=com", "objectClass: inetOrgPerson", "uid: bob", "cn: Bob", "givenName: Bob", "mail: bob@example.com");
		// nomail has no mail attribute, and the fetch writes no file for it.
		server.add("dn: uid=nomail,dc=example,dc=com", "objectClass: inetOrgPerson", "uid: nomail", "cn: No Mail");
		// The group lists alice as a member, which the fetch records under her GROUPS. The group
		// has a uid but no mail, and gets no file.
		server.add("dn: cn=staff,dc=example,dc=com", "objectClass: groupOfNames", "cn: staff", "uid: staff", "member: uid=alice,dc=example,dc=com");
		server.startListening();

		appData = Files.createTempDirectory("ldap-test");
		// EnvContext puts the cache under the ldap folder of this temporary directory.
		context.put(IEnvContext.class, new EnvContext(appData.toString()));
		context.put(ILdapCache.class, new LdapCache(context));
		context.put(MultiRecipientsMapDesc.class, new MultiRecipientsMapDesc());
		schema.add(new LdapAttribute("Id", "uid"));
		schema.add(new LdapAttribute("DeliveryAddress", "mail"));
		schema.add(new LdapAttribute("MailAlias", "mailAlias"));
		schema.add(new LdapAttribute("FirstName", "givenName"));
		// The one fetch all tests read, using OpenLDAP-type settings and the full schema.
		FetchLdap.create(context).proceed(settings(LdapType.OPEN_LDAP, schema));
	}

	@AfterAll
	static void stop() {
		// true also closes connections that are still open.
		server.shutDown(true);
	}

	static LdapSettings settings(LdapType type, LdapSchema schema) {
		// The URL uses the chosen port; the bind DN, password and base DN match the server set up
		// above.
		return new LdapSettings(type, schema, "ldap://127.0.0.1:" + server.getListenPort(), "cn=admin", "secret", "dc=example,dc=com");
	}

	static Message message(String from, String to) {
		Message message = new Message();
		// A null from or to leaves that header out, for the cases without one.
		if (from != null) message.addMimeHeader(new MimeHeader("From", from));
		if (to != null) message.addMimeHeader(new MimeHeader("To", to));
		return message;
	}

	@Test
	void fetchWritesOneFilePerUserWithAddressAndAnIndex() throws Exception {
		File dir = appData.resolve("ldap").toFile();
		// One file per user with a mail address, plus "!index"; nomail and the group get none.
		assertEquals(new HashSet<>(Arrays.asList("!index", "alice", "bob")), new HashSet<>(Arrays.asList(dir.list())));
		Map<String, HashSet<String>> alice = new LdapCache(context).getObjectByEmail("alice@example.com");
		// GROUPS holds the names of the user's groups; bob belongs to none, so he has no GROUPS
		// key at all.
		assertEquals(Collections.singleton("staff"), alice.get("GROUPS"));
		assertFalse(new LdapCache(context).getObjectByEmail("bob@example.com").containsKey("GROUPS"));

		Context other = new Context();
		other.put(IEnvContext.class, new EnvContext(appData.resolve("other").toString()));
		// With type NONE, or with no schema, the fetch writes nothing, and the data directory is
		// not even created.
		FetchLdap.create(other).proceed(settings(LdapType.NONE, schema));
		FetchLdap.create(other).proceed(settings(LdapType.OPEN_LDAP, null));
		assertFalse(appData.resolve("other").toFile().exists());
	}

	@Test
	void cacheFindsUserByAddressOrAliasInAnyCase() {
		LdapCache cache = new LdapCache(context);
		// Lookup ignores the address's case and also finds alice by her alias. Values come back as
		// sets under the logical names.
		assertEquals(Collections.singleton("alice"), cache.getObjectByEmail("ALICE@example.com").get("Id"));
		assertEquals(Collections.singleton("alice"), cache.getObjectByEmail("alice.smith@example.com").get("Id"));
		assertNull(cache.getObjectByEmail("nobody@example.com"));
		// getValue reads one logical attribute for an address.
		assertEquals(Collections.singleton("Bob"), cache.getValue(context, "bob@example.com", "FirstName"));
	}

	@Test
	void senderIsUserOnlyForOneMatchingFrom() {
		MultiRecipientsMapDesc matched = context.get(MultiRecipientsMapDesc.class);
		MessageSenderIsUserReqDesc desc = new MessageSenderIsUserReqDesc("alice");

		// An alias counts as a match. On success the matched address is stored under the sender
		// requirement's description interface.
		assertTrue(new MessageSenderIsUserReq(context, message("Alice <alice.smith@example.com>", null)).proceed(desc));
		assertEquals(Collections.singleton("alice.smith@example.com"), matched.get(IMessageSenderIsUserReqDesc.class));
		assertFalse(new MessageSenderIsUserReq(context, message("bob@example.com", null)).proceed(desc));
		// Two From addresses fail even though one of them is alice.
		assertFalse(new MessageSenderIsUserReq(context, message("alice@example.com, bob@example.com", null)).proceed(desc));
		// A message without a From header fails.
		assertFalse(new MessageSenderIsUserReq(context, message(null, null)).proceed(desc));
	}

	@Test
	void recipientIsUserCountsAllOrAny() {
		Message both = message(null, "alice@example.com, Alice.Smith@example.com");
		Message mixed = message(null, "alice@example.com, bob@example.com");

		// ALL: both To addresses resolve to alice, one by her address and one by her alias, so
		// this is true. The mixed message includes bob, so it is false.
		assertTrue(new MessageRecipientIsUserReq(context, both).proceed(new MessageRecipientIsUserReqDesc("alice", ParticipantType.To, MatchType.ALL)));
		assertFalse(new MessageRecipientIsUserReq(context, mixed).proceed(new MessageRecipientIsUserReqDesc("alice", ParticipantType.To, MatchType.ALL)));
		// ANY: one alice address is enough. Cc holds no addresses, so that case is false.
		assertTrue(new MessageRecipientIsUserReq(context, mixed).proceed(new MessageRecipientIsUserReqDesc("alice", ParticipantType.To, MatchType.ANY)));
		assertFalse(new MessageRecipientIsUserReq(context, mixed).proceed(new MessageRecipientIsUserReqDesc("alice", ParticipantType.Cc, MatchType.ANY)));
	}

	@Test
	void variableGivesSenderValuesJoinedOrQuestionMark() {
		Message fromAlice = message("Alice <alice@example.com>", null);
		Message envelopeBob = message(null, null);
		envelopeBob.addEnvelopeParticipant(new Participant(ParticipantType.From, new EmailAddress("<bob@example.com>")));

		// Two givenName values are joined with ", " in either order, because set order is not
		// fixed.
		assertTrue(Arrays.asList("Alice, Ali!", "Ali, Alice!").contains(parse(fromAlice, "{FirstName}!")));
		// With no From header, the envelope sender is looked up instead.
		assertEquals("Bob", parse(envelopeBob, "{FirstName}"));
		// With no sender at all, the result is "?".
		assertEquals("?", parse(message(null, null), "{FirstName}"));
		// A context without an ILdapCache also gives "?".
		assertEquals("?", new LdapSimpleVar(new Context(), schema.get(3)).proceed(fromAlice, ContentFormat.TEXT, null));
	}

	static String parse(Message message, String text) {
		AVParser parser = new AVParser(context, message);
		// schema.get(3) is FirstName, so {FirstName} is the name this variable answers to.
		parser.add(new LdapSimpleVar(context, schema.get(3)));
		return parser.proceed(text, ContentFormat.TEXT);
	}
}
