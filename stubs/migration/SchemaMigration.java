// Stand-in for Room's Migration (the database declares none).
package migration;

public abstract class SchemaMigration {
}
