/*
 * Checks the import of phone contacts into the new-client form. contact() writes phone rows into a
 * contacts provider, and the test seeds a client whose name matches one contact. It then opens the
 * import list from the form and checks the index letters, the name order and the already-added
 * mark. Finally it checks that the matching contact is refused and that picking a new one fills
 * and saves the form. The provider must be registered before contact() is called, and the client
 * list must show the seeded name before the form opens.
 */
package com.jalvotra.insurance.fragment.client.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import apphost.PhoneBook;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.fragment.client.ClientTestCase;
import com.jalvotra.insurance.fragment.client.CreateClientFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ImportContactFragmentTest extends ClientTestCase {

    /**
     * Inserts one row of the phone data kind, with contact id, display name and number, through
     * the application's content resolver.
     */
    private static void contact(long id, String name, String number) {
        ContentValues row = new ContentValues();
        row.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
        row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
    }

    @Test
    public void importsAPhoneContactIntoANewClient() throws Exception {
        // Registers PhoneBook under the contacts authority so that the inserts and the import's
        // queries reach it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        contact(1, "张三", "13800001111");
        // Surrounding spaces and a "+86 139-0000-2222" number. The list shows "李四", and the form
        // receives 13900002222, so the import trims the name and keeps only the local digits.
        contact(2, " 李四 ", "+86 139-0000-2222");
        contact(3, "联系人1", "13700000000");
        grant(Manifest.permission.READ_CONTACTS);
        signIn();
        addClient("张三", "");

        // the client list caches the names of the clients, which the import marks
        MainActivity main = startMain();
        tapTab(main, "客户");
        // Waiting for the seeded name in the list ensures the names are loaded before the import
        // reads them.
        waitUntil(() -> withText(main.findViewById(R.id.all_client), "张三") != null);
        click(withText(main.getWindow().getDecorView(), "添加"));
        final View form = main.findFragmentByClass(CreateClientFragment.class).getView();
        click(form.findViewById(R.id.import_contact));
        final View picker = main.findFragmentByClass(ImportContactFragment.class).getView();
        final RecyclerView list = listIn(picker.findViewById(R.id.all_contact));
        waitUntil(() -> texts(list, R.id.name).size() == 3);
        // Two index headers for three names: 李四 and 联系人1 both fall under L, and 张三 under Z.
        // Exactly one row carries the already-added mark, the seeded 张三.
        assertEquals(Arrays.asList("L", "Z"), texts(list, R.id.tv_index));
        assertEquals(Arrays.asList("李四", "联系人1", "张三"), texts(list, R.id.name));
        assertEquals(Arrays.asList("已添加"), texts(list, R.id.already_add));

        // A row is tapped through the parent of its name view.
        click((View) withText(list, "张三").getParent());
        assertEquals("该联系人已存在客户列表", toastText());
        assertNotNull(main.findFragmentByClass(ImportContactFragment.class));

        click((View) withText(list, "李四").getParent());
        // Picking a new contact closes the list and fills the name and phone fields of the form
        // underneath.
        assertNull(main.findFragmentByClass(ImportContactFragment.class));
        assertEquals("李四", ((EditText) form.findViewById(R.id.client_name)).getText().toString());
        assertEquals("13900002222", ((EditText) form.findViewById(R.id.client_phone)).getText().toString());
        click(form.findViewById(R.id.add));
        waitUntil(() -> clientRow("李四") != null);
        assertEquals("13900002222", clientRow("李四").get("phone").getAsString());
        assertNull(main.findFragmentByClass(CreateClientFragment.class));
    }
}
